// Stand-in for GeckoLib's com.geckolib.renderer.GeoItemRenderer: one render pass of a held item in GeckoLib's
// order (controllers, state data, model and texture, preRenderPass, bone updaters), without drawing.
// A missing model or texture is reported, not hidden.
package com.geckolib.renderer;

import com.geckolib.animatable.GeoAnimatable;
import com.geckolib.animation.AnimationController;
import com.geckolib.cache.model.BakedGeoModel;
import com.geckolib.model.GeoModel;
import com.geckolib.renderer.base.GeoRenderState;
import com.geckolib.renderer.base.RenderPassInfo;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class GeoItemRenderer<T extends Item & GeoAnimatable> {
    private final GeoModel<T> model;

    public GeoItemRenderer(GeoModel<T> model) { this.model = model; }
    public void preRenderPass(RenderPassInfo<GeoRenderState> renderPassInfo, SubmitNodeCollector submitNodeCollector) { }

    @SuppressWarnings("unchecked")
    public RenderPassInfo<GeoRenderState> render(ItemStack stack, float partialTick) {
        T animatable = (T) stack.getItem();
        animatable.getAnimatableInstanceCache().getManager().getControllers().forEach(AnimationController::process);

        GeoRenderState renderState = new GeoRenderState(partialTick);
        model.addAdditionalStateData(animatable, stack, renderState);

        Identifier modelId = model.getModelResource(renderState);
        List<String> bones = new ArrayList<>();
        // The model file is parsed again on every render and only bone names are kept, where
        // GeckoLib bakes models once on resource reload.
        JsonObject geometry = readJson(modelId, "geckolib/models/", ".geo.json")
                .getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject();
        for (JsonElement bone : geometry.getAsJsonArray("bones")) {
            bones.add(bone.getAsJsonObject().get("name").getAsString());
        }
        Identifier textureId = model.getTextureResource(renderState);
        if (!ResourceManager.exists(textureId)) {
            throw new IllegalStateException("Missing texture " + ResourceManager.file(textureId));
        }

        RenderPassInfo<GeoRenderState> renderPassInfo =
                new RenderPassInfo<>(renderState, new BakedGeoModel(bones), modelId, textureId);
        // The collector is empty, so nothing is drawn.
        preRenderPass(renderPassInfo, new SubmitNodeCollector() { });
        renderPassInfo.runBoneUpdaters();
        return renderPassInfo;
    }

    private static JsonObject readJson(Identifier id, String folder, String suffix) {
        Identifier file = Identifier.fromNamespaceAndPath(id.namespace(), folder + id.path() + suffix);
        return ResourceManager.readJson(file)
                .orElseThrow(() -> new IllegalStateException("Missing " + ResourceManager.file(file)));
    }
}
