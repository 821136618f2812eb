/*
 * These tests drive the player's actions through Play.run with commands that set the inventory,
 * blocks, game mode, gliding, vertical motion and config, then tick, use or interact. They check
 * the printed lines, and also the static state in ScreamingChestState, ScreamingAxolotlState and
 * Config. Within one test, every run acts on the same game, so a setting such as motion carries
 * over into the next run. Config is static and shared across tests, so each test that changes it
 * restores the value in a finally block.
 */
package de.welvavel.screamingchest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;
import org.junit.jupiter.api.Test;

/** The player's actions, the config that steers them, and the rules they rest on. */
class PlayerActionsTest {
    /**
     * JUnit's default per-method instance gives each test a newly started game.
     */
    private final Main game = Play.newGame();

    @Test
    void waterBucketOnAnAxolotlGivesAScreamingAxolotl() {
        String out = Play.run(game, "give water_bucket", "interact axolotl");
        // The \n inside the expected text requires the sound line to follow the client's pass line
        // directly: the client lets the interaction through and plays the bucket-fill sound.
        assertTrue(out.contains("client let the interaction pass\nsound minecraft:item.bucket.fill_axolotl plays"));
        // On the server the interaction is cancelled, and the water bucket is used up.
        assertTrue(out.contains("server cancelled the interaction\nmain hand empty"));
        // The axolotl is gone from the world, and the screaming axolotl is the only inventory
        // entry.
        assertTrue(out.contains("inventory [screamingchest:screaming_axolotl x1]\nentities none"));
    }

    @Test
    void pickupKeepsTheBucketInCreativeAndIgnoresOtherItems() {
        String creative = Play.run(game, "mode creative", "give water_bucket", "interact axolotl");
        // In creative mode the water bucket stays in the main hand while the screaming axolotl is
        // still added to the inventory.
        assertTrue(creative.contains("main hand minecraft:water_bucket x1, offhand empty\ninventory [screamingchest:screaming_axolotl x1]"));
        // mode survival switches back from the creative mode set above, since both runs share the
        // game.
        String stick = Play.run(game, "mode survival", "give stick", "interact axolotl");
        assertTrue(stick.contains("server let the interaction pass"));
        assertTrue(stick.contains("entities minecraft:axolotl at 0.5 64.0 1.5"));
        assertFalse(stick.contains("sound"));
    }

    @Test
    void screamingAxolotlReleasesWaterAndAnAxolotl() {
        // The stone at 0 63 0 is used on its up face, so the water and the axolotl go to the
        // neighbouring block 0 64 0, and the screaming axolotl becomes an empty bucket.
        String out = Play.run(game, "give screamingchest:screaming_axolotl", "block 0 63 0 stone", "useon 0 63 0 up");
        assertTrue(out.contains("server use on 0 63 0 up: CONSUME\nblock 0 64 0 is minecraft:water\nmain hand empty"));
        assertTrue(out.contains("inventory [minecraft:bucket x1]\nentities minecraft:axolotl at 0.5 64.7 0.5"));
    }

    @Test
    void releaseOnAFaceWhereStoneStandsChangesNothing() {
        // With stone at 0 64 0 as well, the up-face neighbour is taken, so the use passes, the
        // block stays stone and the item is kept.
        String out = Play.run(game, "give screamingchest:screaming_axolotl", "block 0 63 0 stone", "block 0 64 0 stone", "useon 0 63 0 up");
        assertTrue(out.contains("server use on 0 63 0 up: PASS\nblock 0 64 0 is minecraft:stone\nmain hand screamingchest:screaming_axolotl x1"));
        assertTrue(out.contains("entities none"));
    }

    @Test
    void screamingBoatPlacesTheVanillaChestBoatOfItsWood() {
        // Placing the screaming spruce boat spawns the vanilla minecraft:spruce_chest_boat entity
        // and uses up the item.
        String out = Play.run(game, "give screamingchest:spruce_chest_boat", "use");
        assertTrue(out.contains("use: SUCCESS\nmain hand empty"));
        assertTrue(out.contains("entities minecraft:spruce_chest_boat at 0.5 64.0 0.5"));
    }

    @Test
    void placementIsRefusedWhileFallingFastUnlessGliding() {
        // A motion of -0.5 is below the default fallVelocityThreshold of -0.30, so placement
        // passes and the boat stays in hand.
        assertTrue(Play.run(game, "give screamingchest:spruce_chest_boat", "motion -0.5", "use").contains("use: PASS\nmain hand screamingchest:spruce_chest_boat x1"));
        // The -0.5 motion from the previous run still applies; only gliding differs, and it lets
        // the placement succeed.
        assertTrue(Play.run(game, "glide on", "use").contains("use: SUCCESS"));
    }

    @Test
    void fallingWithABoatOpensTheLidAndScreamsOnceUntilItCloses() {
        String falling = Play.run(game, "give screamingchest:oak_chest_boat", "motion -0.6", "tick 5");
        // Five falling ticks print exactly one scream start, so the sound starts once per fall,
        // not once per tick.
        assertEquals(1, count(falling, "sound screamingchest:scream plays at the listener, volume 0.70, pitch 1.24"));
        assertTrue(ScreamingChestState.heldLidTarget() > 0.5f);
        // Ten ticks at rest end the fall: the scream stops and the lid target drops under 0.05.
        String landed = Play.run(game, "motion 0", "tick 10");
        assertTrue(landed.contains("sound screamingchest:scream stops"));
        assertTrue(ScreamingChestState.heldLidTarget() < 0.05f);
    }

    @Test
    void offhandBoatScreamsUnlessCheckOffhandIsOff() {
        try {
            // offhand puts the boat in the offhand, and two falling ticks are enough for the
            // scream to start.
            assertTrue(Play.run(game, "give screamingchest:oak_chest_boat offhand", "motion -0.6", "tick 2").contains("scream plays"));
            // The earlier fall is ended first, so its scream and lid state are gone before
            // checkOffhand is turned off.
            Play.run(game, "motion 0", "tick 10", "config checkOffhand false");
            assertFalse(Play.run(game, "motion -0.6", "tick 2").contains("scream plays"));
            // With the offhand ignored, the lid target stays at zero as well as the sound staying
            // silent.
            assertEquals(0f, ScreamingChestState.heldLidTarget(), 0.001f);
        } finally {
            Play.run(game, "config checkOffhand true");
        }
    }

    @Test
    void fallingWithTheAxolotlLoopsTheYippieUntilTheFallEnds() {
        String falling = Play.run(game, "give screamingchest:screaming_axolotl", "motion -0.5", "tick 10");
        // Ten falling ticks print one looping start, so the yippie is started once and then loops
        // by itself.
        assertEquals(1, count(falling, "sound screamingchest:axolotl_yippie plays looping at the listener, volume 1.00, pitch 1.00"));
        assertTrue(ScreamingAxolotlState.isAxolotlFalling());
        // While falling, the rise offset grows from one tick to the next, so the current value is
        // above the previous one.
        assertTrue(ScreamingAxolotlState.axolotlHeldRiseOffset() > ScreamingAxolotlState.axolotlPreviousHeldRiseOffset());
        // A single tick at rest ends the fall and stops the loop. Right afterwards,
        // axolotlWasFallingLastTick is still true because it holds the previous tick's state.
        assertTrue(Play.run(game, "motion 0", "tick").contains("sound screamingchest:axolotl_yippie stops"));
        assertFalse(ScreamingAxolotlState.isAxolotlFalling());
        assertTrue(ScreamingAxolotlState.axolotlWasFallingLastTick());
    }

    @Test
    void axolotlFallsOnlyAfterTheFallDelay() {
        try {
            Play.run(game, "config fallDelayTicks 3", "give screamingchest:screaming_axolotl", "motion -0.5", "tick 2");
            assertFalse(ScreamingAxolotlState.isAxolotlFalling());
            Play.run(game, "tick");
            assertTrue(ScreamingAxolotlState.isAxolotlFalling());
        } finally {
            // This restores 0, the value the other axolotl tests run with.
            Play.run(game, "config fallDelayTicks 0");
        }
    }

    @Test
    void changedConfigChangesTheScreamAndThePlacementLimit() {
        try {
            // With screamWhileFalling off there is no scream, and the lid target stays exactly 0,
            // so the lid opens only together with the scream.
            String silent = Play.run(game, "config screamWhileFalling false", "give screamingchest:oak_chest_boat", "motion -0.6", "tick 3");
            assertFalse(silent.contains("scream plays"));
            assertEquals(0f, ScreamingChestState.heldLidTarget());
            // Lowering the threshold to -1.5 lets a -0.4 fall place the oak boat that is still
            // held from the run above.
            assertTrue(Play.run(game, "config fallVelocityThreshold -1.5", "motion -0.4", "use").contains("use: SUCCESS"));
        } finally {
            // This restores -0.3, which LoadingTest expects as the loaded value.
            Play.run(game, "config screamWhileFalling true", "config fallVelocityThreshold -0.3");
        }
    }

    @Test
    void pitchAndFallProgressStopAtTheirEnds() {
        assertEquals(1.25f, Config.pitchForFallTicks(0));
        // The three pitch cases fit a straight drop from 1.25 to 0.70 over
        // screamFallDurationNormalizeTicks (60): 30 ticks give 1.25 − 0.55 × 30/60 = 0.975, and
        // 600 ticks stop at 0.70.
        assertEquals(0.975f, Config.pitchForFallTicks(30), 1e-6f);
        assertEquals(0.70f, Config.pitchForFallTicks(600), 1e-6f);
        // Slow or upward motion gives progress 0, a fall of -3.0 clamps to 1, and -0.525 lands
        // halfway.
        assertEquals(0f, Config.fallProgressFor(-0.05));
        assertEquals(0f, Config.fallProgressFor(0.5));
        assertEquals(0.5f, Config.fallProgressFor(-0.525), 1e-6f);
        assertEquals(1f, Config.fallProgressFor(-3.0));
        try {
            Play.run(game, "config screamPitchByFallDuration false", "config screamPitch 0.9");
            // With duration-based pitch off, the fixed screamPitch is used whatever the fall
            // length.
            assertEquals(0.9f, Config.pitchForFallTicks(30));
        } finally {
            Play.run(game, "config screamPitchByFallDuration true", "config screamPitch 1.25");
        }
    }

    @Test
    void detectorsResetAndStopTheirSoundsWithoutAPlayer() {
        Play.run(game, "give screamingchest:oak_chest_boat", "give screamingchest:screaming_axolotl offhand", "motion -0.6", "tick 3");
        // Clearing the player matches the state before joining a world; on the next tick both
        // detectors must stop their sounds and reset every value checked below to zero or false.
        Minecraft.getInstance().player = null;
        String out = Play.run(game, "tick");
        assertTrue(out.contains("sound screamingchest:scream stops"));
        assertTrue(out.contains("sound screamingchest:axolotl_yippie stops"));
        assertFalse(ScreamingChestState.isScreaming());
        assertEquals(0, ScreamingChestState.getFallingTicks());
        assertEquals(0f, ScreamingChestState.heldLidTarget());
        assertFalse(ScreamingAxolotlState.isAxolotlFalling());
        assertEquals(0f, ScreamingAxolotlState.axolotlHeldRiseOffset());
    }

    private static int count(String text, String part) {
        // Splitting with limit -1 keeps trailing empty pieces, so pieces minus one is the number
        // of matches. For example, "xAyA" split on "A" gives x, y and an empty piece, which means
        // 2 matches. Pattern.quote makes dots in the sound text match literally.
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }
}
