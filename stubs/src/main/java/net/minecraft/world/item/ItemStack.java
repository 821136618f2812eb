// Stand-in for Minecraft's net.minecraft.world.item.ItemStack: an item and a count.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);

    private final Item item;
    private int count;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item.asItem();
        this.count = count;
    }

    /** The item, or air once the stack is used up. */
    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public boolean isEmpty() { return count <= 0 || item == Items.AIR; }
    public void shrink(int amount) { count -= amount; }

    @Override
    public String toString() { return isEmpty() ? "empty" : BuiltInRegistries.ITEM.getKey(item) + " x" + count; }
}
