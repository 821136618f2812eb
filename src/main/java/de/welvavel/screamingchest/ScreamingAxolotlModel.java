/*
 * Builds the GeckoLib model for the axolotl item. It uses fixed model, texture and animation
 * resources in the screamingchest namespace. While the render state is built, it blends the last
 * two stored rise offsets into a per-frame value. applyRiseTranslation, which the axolotl renderer
 * adds as a bone updater, then reads that value back to lift the Axolotl bone.
 */
package de.welvavel.screamingchest;

import com.geckolib.model.GeoModel;
import com.geckolib.renderer.base.BoneSnapshots;
import com.geckolib.renderer.base.GeoRenderState;
import com.geckolib.renderer.base.RenderPassInfo;

import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;

public class ScreamingAxolotlModel extends GeoModel<ScreamingAxolotlItem> {
    /**
     * Must match the bone name in the axolotl model file, or neither lookup below finds anything
     * and the item is not lifted.
     */
    private static final String AXOLOTL_BONE = "Axolotl";

    @Override
    public Identifier getModelResource(GeoRenderState renderState) {
        return Identifier.fromNamespaceAndPath("screamingchest", "axolotl");
    }

    @Override
    public Identifier getTextureResource(GeoRenderState renderState) {
        return Identifier.fromNamespaceAndPath("screamingchest", "textures/axolotl.png");
    }

    @Override
    public Identifier getAnimationResource(ScreamingAxolotlItem animatable) {
        return Identifier.fromNamespaceAndPath("screamingchest", "axolotl");
    }

    @Override
    public void addAdditionalStateData(ScreamingAxolotlItem animatable, Object relatedObject, GeoRenderState renderState) {
        super.addAdditionalStateData(animatable, relatedObject, renderState);

        float target = ScreamingAxolotlState.axolotlHeldRiseOffset();
        float previously = ScreamingAxolotlState.axolotlPreviousHeldRiseOffset();
        // Mth.lerp returns previous + partialTick * (target - previous), so a previous 0.2 and
        // target 0.6 at partial tick 0.5 give 0.4, which smooths motion between ticks.
        float progress = Mth.lerp(renderState.getPartialTick(), previously, target);
        ScreamingAxolotlState.setRenderRiseOffset(renderState, progress);
    }

    /**
     * Reads the offset that addAdditionalStateData stored, falling back to 0 when absent.
     */
    public static void applyRiseTranslation(RenderPassInfo<GeoRenderState> renderPassInfo, BoneSnapshots snapshots) {
        float riseOffset = ScreamingAxolotlState.renderRiseOffset(renderPassInfo.renderState());

        renderPassInfo.model().getBone(AXOLOTL_BONE).ifPresent(bone ->
                snapshots.ifPresent(AXOLOTL_BONE, snapshot -> {
                    // The offset is a fraction scaled by the configured maximum, so 0.4 with a
                    // maximum of 10 raises the bone by 4 units.
                    snapshot.setTranslateY(riseOffset * Config.axolotlMaxRiseY);
                }));
    }
}
