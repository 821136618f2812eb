// Stand-in for Minecraft's net.minecraft.world.level.block.state.BlockState.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluid;

public final class BlockState {
    private final Block block;
    private final boolean replaceable;

    public BlockState(Block block, boolean replaceable) {
        this.block = block;
        this.replaceable = replaceable;
    }

    public Block getBlock() { return block; }
    public boolean isAir() { return block == Blocks.AIR; }
    /**
     * Ignores the fluid; Minecraft lets the block decide per fluid.
     */
    public boolean canBeReplaced(Fluid fluid) { return replaceable; }
}
