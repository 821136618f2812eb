// Stand-in for Minecraft's net.minecraft.world.entity.player.Player: two hands, an inventory,
// abilities and elytra gliding.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends Entity {
    private final Abilities abilities = new Abilities();
    private final Inventory inventory = new Inventory();
    /**
     * The hands are fields apart from the inventory; in Minecraft the main hand is the selected
     * inventory slot.
     */
    private ItemStack mainHand = ItemStack.EMPTY;
    private ItemStack offhand = ItemStack.EMPTY;
    private boolean fallFlying;

    public Player(Level level) { super(EntityTypes.PLAYER, level); }
    public Abilities getAbilities() { return abilities; }
    public Inventory getInventory() { return inventory; }
    public ItemStack getItemInHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? mainHand : offhand;
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) { mainHand = stack; } else {
            offhand = stack;
        }
    }

    public ItemStack getMainHandItem() { return mainHand; }
    public ItemStack getOffhandItem() { return offhand; }
    public boolean isFallFlying() { return fallFlying; }
    public void startFallFlying() { fallFlying = true; }
    public void stopFallFlying() { fallFlying = false; }
    /**
     * Only prints; no item entity spawns.
     */
    public void drop(ItemStack stack, boolean includeThrowerName) { System.out.println("player dropped " + stack); }
}
