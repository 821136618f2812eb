// Stand-in for Minecraft's net.minecraft.world.InteractionResult: what an item use answers.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS, CONSUME, PASS
}
