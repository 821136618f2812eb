/*
 * Supplies GeckoLib with fixed geometry, texture and animation resources for the screaming chest
 * boat and adjusts three bones on every animation pass. setCustomAnimations runs the base
 * behaviour first, then sets the lid's Z rotation from the entity's open progress through
 * Config.lidRotationFor, and each paddle's X rotation from the boat's m_38315_ value for its side.
 */
package de.welvavel.screamingchest;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.vehicle.Boat;

import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

// Oak: geo/oak.geo.json + animations/oak.animation.json + textures/oak.png
public class ScreamingChestBoatChestModel extends GeoModel<ScreamingChestBoatEntity> {

    /**
     * All three resource getters ignore the entity, so every instance shares the same files.
     */
    @Override
    public ResourceLocation getModelResource(ScreamingChestBoatEntity e) {
        return new ResourceLocation("screamingchest", "geo/oak.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(ScreamingChestBoatEntity e) {
        return new ResourceLocation("screamingchest", "textures/oak.png");
    }

    @Override
    public ResourceLocation getAnimationResource(ScreamingChestBoatEntity e) {
        return new ResourceLocation("screamingchest", "animations/oak.animation.json");
    }

    private static final String LID_BONE = "lid";
    private static final String PADDEL_BONE  = "paddel";
    private static final String PADDEL2_BONE = "paddel2";
    // Fixed rotation offset of the second paddle bone
    private static final float PADDEL2_BASE_RAD =
            (float) Math.toRadians(100.0F);

    @Override
    public void setCustomAnimations(ScreamingChestBoatEntity e, long instanceId,
                                    AnimationState<ScreamingChestBoatEntity> state) {
        super.setCustomAnimations(e, instanceId, state);
        float pt = state.getPartialTick();

        // Combines the previous and current open progress with the partial tick, so the lid can
        // move between ticks instead of jumping once per tick.
        float progress = Mth.m_14179_(pt, e.openProgressO, e.openProgress);

        // Drives the lid bone from the interpolated open progress
        CoreGeoBone lid = this.getAnimationProcessor().getBone(LID_BONE);
        // A model file without this bone leaves the lid untouched rather than failing.
        if (lid != null) lid.setRotZ(Config.lidRotationFor(progress));

        // --- Paddles ---
        Boat boat = e;

        CoreGeoBone p0 = this.getAnimationProcessor().getBone(PADDEL_BONE);
        if (p0 != null) p0.setRotX(boat.m_38315_(0, pt));

        CoreGeoBone p1 = this.getAnimationProcessor().getBone(PADDEL2_BONE);
        // Same source as the first paddle but for index 1, plus the constant 100-degree offset.
        if (p1 != null) p1.setRotX(PADDEL2_BASE_RAD + boat.m_38315_(1, pt));
    }
}
