/*
 * Runs on each client tick before the game updates, reading whether the local player holds a
 * screaming axolotl and how fast they are moving vertically. It writes the falling flag, the
 * previous tick's flag, the tick count and a smoothed rise offset into ScreamingAxolotlState,
 * where the item's animation predicate reads them. The looping yippie sound is driven separately
 * by its own velocity threshold. At most one tracked sound instance and its last start time are
 * kept in static fields.
 */
package de.welvavel.screamingchest;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;

/**
 * Client-only per-tick logic for the screaming axolotl bucket:
 *
 *   - Owns the axolotl's fall state.
 *   - Plays the real axolotl "yippie" sound on repeat while the player falls.
 *   - Exposes smoothed rise offset for the geo renderer.
 */
@EventBusSubscriber(modid = "screamingchest", value = Dist.CLIENT)
public class ScreamingAxolotlFallingDetector
{
    /**
     * Counts consecutive ticks of holding the item while falling; any other tick resets it to 0.
     */
    private static int fallingTicks = 0;
    /**
     * Sentinel meaning that no yippie has started during the current fall, so the repeat-interval
     * check is skipped.
     */
    private static long lastYippieGameTime = Long.MIN_VALUE;
    private static ScreamingAxolotlYippieSound currentYippie = null;

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Pre event)
    {
        Minecraft mc = Minecraft.getInstance();
        // No player, such as on the title screen: the shared state is cleared so the animation and
        // render logic don't keep stale fall data.
        if (mc.player == null)
        {
            ScreamingAxolotlState.setAxolotlFalling(false);
            ScreamingAxolotlState.setAxolotlWasFallingLastTick(false);
            ScreamingAxolotlState.setAxolotlFallingTicks(0);
            ScreamingAxolotlState.setAxolotlHeldRiseOffset(0f);
            lastYippieGameTime = Long.MIN_VALUE;
            if (currentYippie != null) stopYippie(mc);
            return;
        }

        Player player = mc.player;

        boolean heldAxolotl = isHoldingScreamingAxolotl(player);
        boolean playerFalling = isFalling(player);

        // Increment/reset tick counter: fallDelayTicks
        if (heldAxolotl && playerFalling)
            fallingTicks++;
        else
            fallingTicks = 0;

        // The delay compares against the counter after this tick's increment.
        boolean shouldFall = heldAxolotl && playerFalling
            && fallingTicks >= Config.fallDelayTicks;

        // The old flag must be saved before the new one is written; the item's animation predicate
        // compares these two flags to detect the start and end of a fall.
        ScreamingAxolotlState.setAxolotlWasFallingLastTick(
            ScreamingAxolotlState.isAxolotlFalling());
        ScreamingAxolotlState.setAxolotlFalling(shouldFall);
        ScreamingAxolotlState.setAxolotlFallingTicks(fallingTicks);

        // Smooth Axolotl rise for renderer
        float rawTarget = heldAxolotl
            ? Config.axolotlRiseProgressFor(player.getDeltaMovement().y)
            : 0f;
        float current = ScreamingAxolotlState.axolotlHeldRiseOffset();
        // Exponential approach toward the target; at factor 1.0 the offset equals the target
        // immediately.
        float smoothed = current + (rawTarget - current) * (float) Config.axolotlRiseSmoothingFactor;
        ScreamingAxolotlState.setAxolotlHeldRiseOffset(smoothed);

        // Drive the Yippie loop — play it the instant falling starts and keep
        // repeating every yippieRepeatIntervalTicks while we're falling.
        boolean yippieFalling = heldAxolotl && isStartingFall(player);
        // Independent of shouldFall and fallDelayTicks; only the held item and
        // axolotlYippieStartVelocity decide.
        if (yippieFalling)
            ensureYippieLoop(mc, player);
        else
        {
            stopYippie(mc);
            // Clearing the timestamp lets the next fall start a yippie on its first qualifying
            // tick.
            lastYippieGameTime = Long.MIN_VALUE;
        }
    }

    private static boolean isHoldingScreamingAxolotl(Player player)
    {
        if (player.getMainHandItem().getItem() instanceof ScreamingAxolotlItem) return true;
        // The offhand only counts when checkOffhand is enabled.
        if (Config.checkOffhand && player.getOffhandItem().getItem() instanceof ScreamingAxolotlItem)
            return true;
        return false;
    }

    private static boolean isFalling(Player player)
    {
        if (player.isFallFlying()) return false;
        if (player.isSpectator()) return false;
        if (player.getAbilities().flying) return false;
        if (player.isInWater() || player.isInLava()) return false;
        // Downward velocity is negative, so -0.31 counts against a threshold of -0.30.
        return player.getDeltaMovement().y < Config.fallVelocityThreshold;
    }

    /**
     * Uses the same exclusions as isFalling (elytra, spectator, flying, water, lava) but a
     * separate velocity threshold.
     */
    private static boolean isStartingFall(Player player)
    {
        if (player.isFallFlying()) return false;
        if (player.isSpectator()) return false;
        if (player.getAbilities().flying) return false;
        if (player.isInWater() || player.isInLava()) return false;
        return player.getDeltaMovement().y < Config.axolotlYippieStartVelocity;
    }

    private static void ensureYippieLoop(Minecraft mc, Player player)
    {
        if (mc.level == null) return;
        // A new instance is only created once the previous one has stopped.
        if (currentYippie != null && !currentYippie.isStopped()) return;

        long currentTick = mc.level.getGameTime();
        // Example: last start at tick 100 with an interval of 8 means no new start before tick
        // 108.
        if (lastYippieGameTime != Long.MIN_VALUE
            && currentTick - lastYippieGameTime < Config.yippieRepeatIntervalTicks) return;

        currentYippie = new ScreamingAxolotlYippieSound(
            Screamingchest.SCREAMING_AXOLOTL_YIPPIE.get());
        currentYippie.setVolume((float) Config.yippieVolume);
        currentYippie.setPitch((float) Config.yippiePitch);
        mc.getSoundManager().play(currentYippie);

        lastYippieGameTime = currentTick;
    }

    private static void stopYippie(Minecraft mc)
    {
        if (currentYippie == null) return;
        // Checks the sound manager for null before calling stop.
        if (mc.getSoundManager() != null)
            mc.getSoundManager().stop(currentYippie);
        // Clearing the reference lets ensureYippieLoop start a fresh instance.
        currentYippie = null;
    }

    /** Looping instance of the yippie sound; ended via SoundManager.stop
        when the fall is over. */
    public static class ScreamingAxolotlYippieSound extends AbstractTickableSoundInstance
    {
        public ScreamingAxolotlYippieSound(SoundEvent sound)
        {
            super(sound, SoundSource.PLAYERS, RandomSource.create());
            // Looping keeps the sound repeating until stopYippie stops it.
            this.looping = true;
            // Relative positioning places the sound relative to the listener rather than at a
            // fixed point in the world.
            this.relative = true;
        }

        /**
         * Because nothing changes per tick, the volume and pitch stay as they were set before
         * play.
         */
        @Override
        public void tick() { /* nothing to update per tick */ }

        /**
         * These setters exist because volume and pitch are protected fields of the base sound
         * class.
         */
        public void setVolume(float v) { this.volume = v; }
        public void setPitch(float p)  { this.pitch  = p; }
    }
}
