// Stand-in for GeckoLib's com.geckolib.renderer.base.RenderPassInfo: one render pass's state, model and
// resources, and the bone updaters run over its bone snapshots.
package com.geckolib.renderer.base;

import com.geckolib.cache.model.BakedGeoModel;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.Identifier;

public class RenderPassInfo<R extends GeoRenderState> {
    private final R renderState;
    private final BakedGeoModel model;
    private final Identifier modelId;
    private final Identifier textureId;
    private final BoneSnapshots boneSnapshots;
    private final List<BoneUpdater<R>> boneUpdaters = new ArrayList<>();

    public RenderPassInfo(R renderState, BakedGeoModel model, Identifier modelId, Identifier textureId) {
        this.renderState = renderState;
        this.model = model;
        this.modelId = modelId;
        this.textureId = textureId;
        this.boneSnapshots = new BoneSnapshots(model.boneNames());
    }

    public R renderState() { return renderState; }
    public BakedGeoModel model() { return model; }
    public Identifier modelId() { return modelId; }
    public Identifier textureId() { return textureId; }
    public BoneSnapshots boneSnapshots() { return boneSnapshots; }
    public void addBoneUpdater(BoneUpdater<R> updater) { boneUpdaters.add(updater); }
    public void runBoneUpdaters() { boneUpdaters.forEach(updater -> updater.update(this, boneSnapshots)); }

    @FunctionalInterface
    public interface BoneUpdater<R extends GeoRenderState> {
        void update(RenderPassInfo<R> renderPassInfo, BoneSnapshots snapshots);
    }
}
