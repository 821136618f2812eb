// Stand-in for Minecraft's net.minecraft.world.level.block.Block: a block with its default state.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final BlockState defaultState;

    /** @param replaceable whether a fluid may take the block's place */
    public Block(boolean replaceable) { this.defaultState = new BlockState(this, replaceable); }
    public BlockState defaultBlockState() { return defaultState; }
}
