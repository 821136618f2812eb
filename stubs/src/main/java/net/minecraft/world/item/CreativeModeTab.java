// Stand-in for Minecraft's net.minecraft.world.item.CreativeModeTab: a tab, known by its registry key.
package net.minecraft.world.item;

public final class CreativeModeTab {
}
