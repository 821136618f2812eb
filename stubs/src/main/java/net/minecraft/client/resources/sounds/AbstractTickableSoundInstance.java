// Stand-in for Minecraft's net.minecraft.client.resources.sounds.AbstractTickableSoundInstance:
// a sound with its volume, pitch and looping flag; it stands at the world origin unless relative to the listener.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public abstract class AbstractTickableSoundInstance {
    protected final Identifier location;
    protected float volume = 1.0f;
    protected float pitch = 1.0f;
    protected boolean looping;
    protected boolean relative;

    /**
     * Source and random are ignored here; Minecraft's sound instance keeps both.
     */
    protected AbstractTickableSoundInstance(SoundEvent sound, SoundSource source, RandomSource random) {
        this.location = sound.location();
    }

    public abstract void tick();

    /** As in Minecraft, only the instance itself can mark itself stopped; these never do. */
    public boolean isStopped() { return false; }
    public Identifier getLocation() { return location; }
    public float getVolume() { return volume; }
    public float getPitch() { return pitch; }
    public boolean isLooping() { return looping; }
    public boolean isRelative() { return relative; }
}
