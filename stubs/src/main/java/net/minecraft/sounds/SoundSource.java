// Stand-in for Minecraft's net.minecraft.sounds.SoundSource: the mixer category of a sound.
package net.minecraft.sounds;

public enum SoundSource {
    PLAYERS
}
