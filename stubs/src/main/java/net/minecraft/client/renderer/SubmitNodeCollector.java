// Stand-in for Minecraft's net.minecraft.client.renderer.SubmitNodeCollector: where draw calls would go; nothing is drawn.
package net.minecraft.client.renderer;

public interface SubmitNodeCollector {
}
