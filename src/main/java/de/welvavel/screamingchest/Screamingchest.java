package de.welvavel.screamingchest;

import com.mojang.logging.LogUtils;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.vehicle.boat.ChestBoat;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.slf4j.Logger;

/**
 * Mod entry-point for <em>Screaming Chest</em>.
 *
 * <p>Registers scream-enabled variants of every vanilla chest-boat type
 * and a screaming axolotl item, along with their sound events.</p>
 */
@Mod("screamingchest")
public class Screamingchest {

    public static final String MODID = "screamingchest";

    public static final Logger LOGGER = LogUtils.getLogger();


    // -----------------------------------------------------------------------
    // DeferredRegister objects
    // -----------------------------------------------------------------------

    /**
     * Registry for our custom {@link SoundEvent}s.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(Registries.SOUND_EVENT, MODID);

    /**
     * Registry for our custom {@link Item}s.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MODID);

    /**
     * Registry for our custom {@link EntityType}s.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(Registries.ENTITY_TYPE, MODID);


    // -----------------------------------------------------------------------
    // Registered sounds
    // -----------------------------------------------------------------------

    /**
     * The scream sound event, registered as {@code screamingchest:scream}.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> SCREAM =
            SOUND_EVENTS.register("scream", () -> SoundEvent.createVariableRangeEvent(
                    Identifier.fromNamespaceAndPath(MODID, "scream")));

    /**
     * Same principle as {@link #SCREAM}, registered as
     * {@code screamingchest:axolotl_yippie}.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> SCREAMING_AXOLOTL_YIPPIE =
            SOUND_EVENTS.register("axolotl_yippie", () -> SoundEvent.createVariableRangeEvent(
                    Identifier.fromNamespaceAndPath(MODID, "axolotl_yippie")));


    // -----------------------------------------------------------------------
    // Chest boat items — one per wood type
    //
    // Each item is registered under a unique ID of the form:
    //   screamingchest:<woodType>_chest_boat
    // -----------------------------------------------------------------------

    public static final DeferredItem<ScreamingChestBoatItem> SCREAMING_OAK_CHEST_BOAT =
            ITEMS.registerItem("oak_chest_boat",
                    props -> boatItem(ScreamingWoodType.OAK, props));

    /**
     * The registry name and the ScreamingWoodType passed to boatItem must name the same wood, or
     * the item gets one wood's ID and another wood's boat. Each name must be unique within the
     * namespace.
     */
    public static final DeferredItem<ScreamingChestBoatItem> SCREAMING_SPRUCE_CHEST_BOAT =
            ITEMS.registerItem("spruce_chest_boat",
                    props -> boatItem(ScreamingWoodType.SPRUCE, props));

    public static final DeferredItem<ScreamingChestBoatItem> SCREAMING_BIRCH_CHEST_BOAT =
            ITEMS.registerItem("birch_chest_boat",
                    props -> boatItem(ScreamingWoodType.BIRCH, props));

    public static final DeferredItem<ScreamingChestBoatItem> SCREAMING_JUNGLE_CHEST_BOAT =
            ITEMS.registerItem("jungle_chest_boat",
                    props -> boatItem(ScreamingWoodType.JUNGLE, props));

    public static final DeferredItem<ScreamingChestBoatItem> SCREAMING_ACACIA_CHEST_BOAT =
            ITEMS.registerItem("acacia_chest_boat",
                    props -> boatItem(ScreamingWoodType.ACACIA, props));

    public static final DeferredItem<ScreamingChestBoatItem> SCREAMING_DARK_OAK_CHEST_BOAT =
            ITEMS.registerItem("dark_oak_chest_boat",
                    props -> boatItem(ScreamingWoodType.DARK_OAK, props));

    public static final DeferredItem<ScreamingChestBoatItem> SCREAMING_MANGROVE_CHEST_BOAT =
            ITEMS.registerItem("mangrove_chest_boat",
                    props -> boatItem(ScreamingWoodType.MANGROVE, props));

    public static final DeferredItem<ScreamingChestBoatItem> SCREAMING_CHERRY_CHEST_BOAT =
            ITEMS.registerItem("cherry_chest_boat",
                    props -> boatItem(ScreamingWoodType.CHERRY, props));

    // -----------------------------------------------------------------------
    // Screaming axolotl item
    // -----------------------------------------------------------------------

    public static final DeferredItem<ScreamingAxolotlItem> SCREAMING_AXOLOTL =
            ITEMS.registerItem("screaming_axolotl",
                    props -> new ScreamingAxolotlItem(props.stacksTo(1)));

    // -----------------------------------------------------------------------
    // Screaming chest boat entity, registered as screamingchest:screaming_chest_boat
    // -----------------------------------------------------------------------

    public static final DeferredHolder<EntityType<?>, EntityType<ScreamingChestBoatEntity>> SCREAMING_CHEST_BOAT_ENTITY =
            ENTITY_TYPES.register("screaming_chest_boat", () -> EntityType.Builder
                    .of(ScreamingChestBoatEntity::new, MobCategory.MISC)
                    .build(ResourceKey.create(Registries.ENTITY_TYPE,
                            Identifier.fromNamespaceAndPath(MODID, "screaming_chest_boat"))));

    // -----------------------------------------------------------------------
    // Convenience lists of the registered screaming items
    // -----------------------------------------------------------------------

    /** Ordered list of all registered screaming chest-boat items. */
    public static final List<DeferredItem<ScreamingChestBoatItem>> ALL_SCREAMING_CHEST_BOATS =
            List.of(
                    SCREAMING_OAK_CHEST_BOAT,
                    SCREAMING_SPRUCE_CHEST_BOAT,
                    SCREAMING_BIRCH_CHEST_BOAT,
                    SCREAMING_JUNGLE_CHEST_BOAT,
                    SCREAMING_ACACIA_CHEST_BOAT,
                    SCREAMING_DARK_OAK_CHEST_BOAT,
                    SCREAMING_MANGROVE_CHEST_BOAT,
                    SCREAMING_CHERRY_CHEST_BOAT);

    /** Ordered list of all registered screaming-axolotl items. */
    public static final List<DeferredItem<ScreamingAxolotlItem>> ALL_SCREAMING_AXOLOTLS =
            List.of(SCREAMING_AXOLOTL);


    // -----------------------------------------------------------------------
    // Constructor — called by NeoForge's mod-loading lifecycle
    // -----------------------------------------------------------------------

    public Screamingchest(IEventBus modEventBus, ModContainer modContainer) {

        // Wire the DeferredRegisters to the mod event bus.
        ITEMS.register(modEventBus);
        // A DeferredRegister registers its entries only once it is attached to the mod event bus.
        // A register left out here leaves its holders unbound, and reading them later fails.
        SOUND_EVENTS.register(modEventBus);
        ENTITY_TYPES.register(modEventBus);

        // Listen on the game event bus for recipe JSON modification.
        NeoForge.EVENT_BUS.addListener(RecipeOverrideApplier::onModifyRecipeJsons);

        // Register our config spec as a COMMON config.
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);

        // The logged counts come from the convenience lists, so they print 8 and 1 today. A new
        // item field that is not added to its list is still registered but is not counted here.
        LOGGER.info("screamingChest initialised — {} chest-boat items + {} axolotl item registered.",
                ALL_SCREAMING_CHEST_BOATS.size(), ALL_SCREAMING_AXOLOTLS.size());
    }


    // -----------------------------------------------------------------------
    // Private helpers
    // -----------------------------------------------------------------------

    /**
     * Convenience factory helper to produce a {@link ScreamingChestBoatItem}
     * for the given wood type.
     *
     * @param woodType the wood variant of the boat
     * @param props    item properties passed in by the item register
     * @return a new stack-limited screaming chest-boat item
     */
    private static ScreamingChestBoatItem boatItem(ScreamingWoodType woodType, Item.Properties props) {
        // This runs inside the registerItem supplier, so it runs only when the item registry
        // fires, and never when the class loads. stacksTo(1) caps every screaming chest boat at
        // one per stack, matching the axolotl item.
        return new ScreamingChestBoatItem(woodType, VanillaBoatTypes.vanillaChestBoatType(woodType), props.stacksTo(1));
    }

    /**
     * Maps a wood type to the corresponding vanilla chest-boat {@link EntityType}.
     */
    private static final class VanillaBoatTypes {

        /**
         * Returns the matching vanilla chest-boat type, not SCREAMING_CHEST_BOAT_ENTITY, so each
         * item carries both its wood type and the vanilla entity type for that wood.
         */
        static EntityType<? extends ChestBoat> vanillaChestBoatType(
                ScreamingWoodType woodType) {

            // A switch expression over an enum must be exhaustive, so a new ScreamingWoodType
            // constant without a case here stops compilation instead of falling through to a
            // default.
            return switch (woodType) {
                case OAK -> EntityTypes.OAK_CHEST_BOAT;
                case SPRUCE -> EntityTypes.SPRUCE_CHEST_BOAT;
                case BIRCH -> EntityTypes.BIRCH_CHEST_BOAT;
                case JUNGLE -> EntityTypes.JUNGLE_CHEST_BOAT;
                case ACACIA -> EntityTypes.ACACIA_CHEST_BOAT;
                case DARK_OAK -> EntityTypes.DARK_OAK_CHEST_BOAT;
                case MANGROVE -> EntityTypes.MANGROVE_CHEST_BOAT;
                case CHERRY -> EntityTypes.CHERRY_CHEST_BOAT;
            };
        }
    }
}
