/*
 * Builds the GeckoLib model for chest boat items. The model and texture files are chosen per wood
 * type, which is read from the render state, while all woods share the oak animation file.
 * addAdditionalStateData records the wood and the tick-interpolated lid progress.
 * applyLidRotation, run as a bone updater by the chest boat renderer, turns that progress into a Z
 * rotation of the lid bone.
 */
package de.welvavel.screamingchest;

import com.geckolib.model.GeoModel;
import com.geckolib.renderer.base.BoneSnapshots;
import com.geckolib.renderer.base.GeoRenderState;
import com.geckolib.renderer.base.RenderPassInfo;

import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;

public class ScreamingChestModel extends GeoModel<ScreamingChestBoatItem> {
    private static final String LID_BONE = "lid";

    @Override
    public Identifier getModelResource(GeoRenderState renderState) {
        // The wood comes from data that addAdditionalStateData stored. It falls back to OAK when
        // that data is missing.
        ScreamingWoodType woodType = ScreamingChestState.renderWood(renderState);
        return Identifier.fromNamespaceAndPath("screamingchest", woodType.fileName());
    }

    @Override
    public Identifier getTextureResource(GeoRenderState renderState) {
        ScreamingWoodType woodType = ScreamingChestState.renderWood(renderState);
        return Identifier.fromNamespaceAndPath("screamingchest", "textures/" + woodType.fileName() + ".png");
    }

    @Override
    public Identifier getAnimationResource(ScreamingChestBoatItem animatable) {
        // All woods share the same animation file.
        return Identifier.fromNamespaceAndPath("screamingchest", "oak");
    }

    @Override
    public void addAdditionalStateData(ScreamingChestBoatItem animatable, Object relatedObject, GeoRenderState renderState) {
        super.addAdditionalStateData(animatable, relatedObject, renderState);
        // The resource getters read the render state rather than the item, so the wood must be
        // stored in it here.
        ScreamingChestState.setRenderWood(renderState, animatable.getWoodType());

        float target = ScreamingChestState.heldLidTarget();
        float previous = ScreamingChestState.previousHeldLidTarget();
        // Blends the last two smoothed tick targets: previous 0.3 and target 0.5 at partial tick
        // 0.5 give 0.4.
        float progress = Mth.lerp(renderState.getPartialTick(), previous, target);
        ScreamingChestState.setRenderLidProgress(renderState, progress);
    }

    public static void applyLidRotation(RenderPassInfo<GeoRenderState> renderPassInfo, BoneSnapshots snapshots) {
        float progress = ScreamingChestState.renderLidProgress(renderPassInfo.renderState());

        renderPassInfo.model().getBone(LID_BONE).ifPresent(bone ->
                snapshots.ifPresent(LID_BONE, snapshot -> {
                    // Config maps the 0 to 1 progress to an angle. A model without a lid bone is
                    // left unchanged.
                    snapshot.setRotZ(Config.lidRotationFor(progress));
                }));
    }
}
