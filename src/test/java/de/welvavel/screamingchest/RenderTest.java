/*
 * These tests hold a mod item, run the render command and check the model, texture, bone values
 * and animation it prints. Bone values change with a fall, so the expected value is rebuilt from
 * the state classes. The previous and current values are interpolated with the same partial tick
 * that is passed to render, then put through the same Config conversion.
 */
package de.welvavel.screamingchest;

import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.main.Main;
import net.minecraft.util.Mth;
import org.junit.jupiter.api.Test;

/** The held items' GeckoLib render pass. */
class RenderTest {
    private final Main game = Play.newGame();

    @Test
    void eachBoatRendersItsOwnWoodAndTurnsItsLidWithTheFall() {
        // render without an argument, before any fall, shows the lid bone unrotated, printed to
        // four decimals.
        assertTrue(Play.run(game, "give screamingchest:cherry_chest_boat", "render").contains(
                "model screamingchest:cherry, texture screamingchest:textures/cherry.png\nbone lid rotZ 0.0000"));
        assertTrue(Play.run(game, "give screamingchest:dark_oak_chest_boat", "render")
                .contains("model screamingchest:dark_oak, texture screamingchest:textures/dark_oak.png"));
        Play.run(game, "motion -0.6", "tick 3");
        // The 0.25 here must match the render 0.25 below. The lerp gives previous + 0.25 ×
        // (current − previous); for example, 0.4 and 0.8 give 0.5.
        float progress = Mth.lerp(0.25f, ScreamingChestState.previousHeldLidTarget(), ScreamingChestState.heldLidTarget());
        assertTrue(Play.run(game, "render 0.25").contains("bone lid rotZ %.4f".formatted(Config.lidRotationFor(progress))));
    }

    @Test
    void axolotlWigglesAsAFallStartsIdlesAsItEndsAndRises() {
        Play.run(game, "give screamingchest:screaming_axolotl", "motion -0.5", "tick");
        // One falling tick is enough to switch the axolotl to the wiggle animation.
        assertTrue(Play.run(game, "render").contains("animation wiggle"));
        Play.run(game, "tick 3");
        float rise = Mth.lerp(0.5f, ScreamingAxolotlState.axolotlPreviousHeldRiseOffset(), ScreamingAxolotlState.axolotlHeldRiseOffset());
        String falling = Play.run(game, "render 0.5");
        // The expected translateY is the interpolated rise times axolotlMaxRiseY, and it must be
        // printed on the line directly before the animation.
        assertTrue(falling.contains("bone Axolotl translateY %.4f\nanimation wiggle".formatted(rise * Config.axolotlMaxRiseY)));
        // One tick at rest ends the fall, and the next render shows idle.
        assertTrue(Play.run(game, "motion 0", "tick", "render").contains("animation idle"));
    }
}
