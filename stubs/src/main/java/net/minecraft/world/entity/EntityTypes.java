// Stand-in for Minecraft's net.minecraft.world.entity.EntityTypes: the vanilla entity types the mod uses.
package net.minecraft.world.entity;

import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.boat.ChestBoat;

public final class EntityTypes {
    public static final EntityType<Player> PLAYER = new EntityType<>((type, level) -> new Player(level));
    public static final EntityType<Axolotl> AXOLOTL = new EntityType<>(Axolotl::new);
    public static final EntityType<ChestBoat> OAK_CHEST_BOAT = chestBoat();
    public static final EntityType<ChestBoat> SPRUCE_CHEST_BOAT = chestBoat();
    public static final EntityType<ChestBoat> BIRCH_CHEST_BOAT = chestBoat();
    public static final EntityType<ChestBoat> JUNGLE_CHEST_BOAT = chestBoat();
    public static final EntityType<ChestBoat> ACACIA_CHEST_BOAT = chestBoat();
    public static final EntityType<ChestBoat> DARK_OAK_CHEST_BOAT = chestBoat();
    public static final EntityType<ChestBoat> MANGROVE_CHEST_BOAT = chestBoat();
    public static final EntityType<ChestBoat> CHERRY_CHEST_BOAT = chestBoat();

    /**
     * Every chest boat type here makes the same plain ChestBoat; Minecraft's give each its own
     * drop item.
     */
    private static EntityType<ChestBoat> chestBoat() { return new EntityType<>(ChestBoat::new); }
}
