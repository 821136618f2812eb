// Stand-in for Minecraft's net.minecraft.core.registries.BuiltInRegistries: the game's registries,
// holding the vanilla entries that the mod and the stand-in game use.
package net.minecraft.core.registries;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public final class BuiltInRegistries {
    /**
     * No sound events are added here, so this registry starts empty.
     */
    public static final Registry<SoundEvent> SOUND_EVENT = new Registry<>(Registries.SOUND_EVENT);
    public static final Registry<Item> ITEM = new Registry<>(Registries.ITEM);
    public static final Registry<Block> BLOCK = new Registry<>(Registries.BLOCK);
    public static final Registry<EntityType<?>> ENTITY_TYPE = new Registry<>(Registries.ENTITY_TYPE);
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = new Registry<>(Registries.CREATIVE_MODE_TAB);
    public static final List<Registry<?>> REGISTRIES = List.of(SOUND_EVENT, ITEM, BLOCK, ENTITY_TYPE, CREATIVE_MODE_TAB);

    static {
        // Only these vanilla entries exist; any other vanilla id, the plain boats included, is
        // unknown here, unlike Minecraft.
        add(ITEM, "air", Items.AIR);
        add(ITEM, "stick", Items.STICK);
        add(ITEM, "bucket", Items.BUCKET);
        add(ITEM, "water_bucket", Items.WATER_BUCKET);
        add(BLOCK, "air", Blocks.AIR);
        add(BLOCK, "water", Blocks.WATER);
        add(BLOCK, "stone", Blocks.STONE);
        add(ENTITY_TYPE, "player", EntityTypes.PLAYER);
        add(ENTITY_TYPE, "axolotl", EntityTypes.AXOLOTL);
        add(ENTITY_TYPE, "oak_chest_boat", EntityTypes.OAK_CHEST_BOAT);
        add(ENTITY_TYPE, "spruce_chest_boat", EntityTypes.SPRUCE_CHEST_BOAT);
        add(ENTITY_TYPE, "birch_chest_boat", EntityTypes.BIRCH_CHEST_BOAT);
        add(ENTITY_TYPE, "jungle_chest_boat", EntityTypes.JUNGLE_CHEST_BOAT);
        add(ENTITY_TYPE, "acacia_chest_boat", EntityTypes.ACACIA_CHEST_BOAT);
        add(ENTITY_TYPE, "dark_oak_chest_boat", EntityTypes.DARK_OAK_CHEST_BOAT);
        add(ENTITY_TYPE, "mangrove_chest_boat", EntityTypes.MANGROVE_CHEST_BOAT);
        add(ENTITY_TYPE, "cherry_chest_boat", EntityTypes.CHERRY_CHEST_BOAT);
        // Just three creative tabs are registered, of the many in Minecraft.
        for (String tab : List.of("building_blocks", "tools_and_utilities", "combat")) {
            add(CREATIVE_MODE_TAB, tab, new CreativeModeTab());
        }
    }

    private static <T> void add(Registry<T> registry, String path, T value) {
        registry.register(Identifier.withDefaultNamespace(path), value);
    }
}
