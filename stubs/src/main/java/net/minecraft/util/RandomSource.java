// Stand-in for Minecraft's net.minecraft.util.RandomSource: sound instances take one; nothing here draws from it.
package net.minecraft.util;

public final class RandomSource {
    public static RandomSource create() { return new RandomSource(); }
}
