/*
 * Runs on the client before each tick. It tracks whether the local player holds a screaming chest
 * boat while falling, and writes the scream flag, falling tick count and a smoothed lid target
 * into ScreamingChestState for the model to read. It starts one scream sound when the held lid
 * opens, and allows a new one only after the lid closes again. When there is no player, or the
 * feature is turned off, it resets the state and stops the sound.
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

@EventBusSubscriber(modid = "screamingchest", value = Dist.CLIENT)
public class ScreamingChestFallingDetector {

    /**
     * Counts consecutive ticks of holding a boat while falling. Any tick that breaks the streak
     * sets it back to 0.
     */
    private static int fallingTicks = 0;
    /**
     * The only scream instance this class tracks. It is null when nothing is playing or the last
     * sound ended.
     */
    private static ScreamingChestScreamSound currentSound;

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Pre event) {
        Minecraft mc = Minecraft.getInstance();
        Player player = mc.player;

        // With no player, for example outside a world, all shared state returns to rest so the lid
        // and sound do not stay active.
        if (player == null) {
            ScreamingChestState.setScreaming(false);
            ScreamingChestState.setFallingTicks(0);
            ScreamingChestState.setHeldLidTarget(0.0f);
            ScreamingChestState.setScreamSoundStarted(false);
            stopOneShotSound(mc);
            return;
        }

        if (!Config.screamWhileFalling) {
            ScreamingChestState.setScreaming(false);
            ScreamingChestState.setFallingTicks(0);
            ScreamingChestState.setHeldLidTarget(0.0f);
            ScreamingChestState.setScreamSoundStarted(false);
            stopOneShotSound(mc);
            return;
        }

        boolean heldScreamBoat = isHoldingScreamingChestBoat(player);
        boolean falling = isFalling(player);

        if (heldScreamBoat && falling) {
            fallingTicks++;
        } else {
            fallingTicks = 0;
        }

        // The scream starts only once the streak reaches the configured delay; with a delay of 5,
        // the fifth tick in a row is the first.
        boolean shouldScream = heldScreamBoat && falling && fallingTicks >= Config.fallDelayTicks;
        ScreamingChestState.setScreaming(shouldScream);
        ScreamingChestState.setFallingTicks(fallingTicks);

        // A finished instance is dropped here so ensureOneShotSound can create a new one later.
        if (currentSound != null && currentSound.isStopped()) {
            currentSound = null;
        }

        // While the player is not holding a boat, the target is 0, so the lid eases shut.
        float rawTarget = heldScreamBoat ? Config.fallProgressFor(player.getDeltaMovement().y) : 0.0f;
        float previous = ScreamingChestState.heldLidTarget();
        // Exponential smoothing: previous 0.2, raw 1.0 and a factor of 0.25 give 0.2 + 0.8 × 0.25
        // = 0.4. The setter also shifts the old value into previousHeldLidTarget.
        float smoothed = previous + (rawTarget - previous) * (float) Config.lidSmoothingFactor;
        ScreamingChestState.setHeldLidTarget(smoothed);

        // Lid counts as closed below this threshold; closing resets the one-shot scream
        boolean lidClosed = smoothed < 0.05f;
        // This is true only on the tick the lid crosses below 0.05, for example going from 0.06 to
        // 0.04.
        boolean lidJustClosed = lidClosed && previous >= 0.05f;
        if (lidJustClosed) {
            stopOneShotSound(mc);
            ScreamingChestState.setScreamSoundStarted(false);
        }

        // The started flag allows one sound per lid opening. A sound that ends while the lid stays
        // open is not replayed until the lid closes.
        if (heldScreamBoat && (!ScreamingChestState.screamSoundStarted() && !lidClosed)) {
            ensureOneShotSound(mc);
            ScreamingChestState.setScreamSoundStarted(true);
        }
    }

    private static boolean isHoldingScreamingChestBoat(Player player) {
        if (player.getMainHandItem().getItem() instanceof ScreamingChestBoatItem) {
            return true;
        }
        // The offhand counts only when the config enables it.
        return Config.checkOffhand && player.getOffhandItem().getItem() instanceof ScreamingChestBoatItem;
    }

    /**
     * Elytra gliding, spectator mode, creative flight, water and lava never count as falling,
     * whatever the vertical speed.
     */
    private static boolean isFalling(Player player) {
        if (player.isFallFlying() || player.isSpectator()) {
            return false;
        }

        if (player.getAbilities().flying) {
            return false;
        }

        if (player.isInWater() || player.isInLava()) {
            return false;
        }

        return player.getDeltaMovement().y < Config.fallVelocityThreshold;
    }

    private static void ensureOneShotSound(Minecraft mc) {
        SoundEvent sound = Screamingchest.SCREAM.get();

        // If an instance is still playing, no second copy is started.
        if (currentSound != null && !currentSound.isStopped()) {
            return;
        }

        currentSound = new ScreamingChestScreamSound(sound);
        currentSound.setVolume((float) Config.screamVolume);
        // The pitch is fixed from the falling tick count at the moment the sound starts.
        currentSound.setPitch(Config.pitchForFallTicks(ScreamingChestState.getFallingTicks()));
        mc.getSoundManager().play(currentSound);
    }

    private static void stopOneShotSound(Minecraft mc) {
        if (currentSound == null) {
            return;
        }

        // The sound manager is checked before stopping, and the reference is cleared either way.
        if (mc.getSoundManager() != null) {
            mc.getSoundManager().stop(currentSound);
        }
        currentSound = null;
    }

    public static class ScreamingChestScreamSound extends AbstractTickableSoundInstance {

        public ScreamingChestScreamSound(SoundEvent sound) {
            super(sound, SoundSource.PLAYERS, RandomSource.create());
            // A relative sound is positioned against the listener, so the scream follows the
            // player.
            this.relative = true;
        }

        /**
         * Nothing changes per tick, so the volume and pitch keep their starting values.
         */
        @Override
        public void tick() {
        }

        public void setVolume(float volume) {
            this.volume = volume;
        }

        public void setPitch(float pitch) {
            this.pitch = pitch;
        }
    }
}
