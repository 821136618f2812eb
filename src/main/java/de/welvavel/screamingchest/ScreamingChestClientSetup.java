package de.welvavel.screamingchest;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.entity.BoatRenderer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.registries.DeferredItem;

import software.bernie.geckolib.renderer.GeoItemRenderer;

@EventBusSubscriber(modid = "screamingchest", value = Dist.CLIENT)
public final class ScreamingChestClientSetup {

    private ScreamingChestClientSetup() {
    }

    @SubscribeEvent
    public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // true: Boot wird mit Truhe gerendert
        event.registerEntityRenderer(
                (EntityType) Screamingchest.SCREAMING_CHEST_BOAT_ENTITY.get(),
                context -> new BoatRenderer(context, true));
    }

    @SubscribeEvent
    public static void registerClientExtensions(RegisterClientExtensionsEvent event) {
        // Ein gemeinsamer Renderer für alle Varianten des Truhenboots
        IClientItemExtensions chestBoatExtensions = new IClientItemExtensions() {
            private final GeoItemRenderer<ScreamingChestBoatItem> renderer =
                    new GeoItemRenderer<>(new ScreamingChestModel());

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                return renderer;
            }
        };

        for (DeferredItem<ScreamingChestBoatItem> boat : Screamingchest.ALL_SCREAMING_CHEST_BOATS) {
            event.registerItem(chestBoatExtensions, new Item[]{(Item) boat.get()});
        }

        event.registerItem(new IClientItemExtensions() {
            private final GeoItemRenderer<ScreamingAxolotlItem> renderer =
                    new GeoItemRenderer<>(new ScreamingAxolotlModel());

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                return renderer;
            }
        }, new Item[]{(Item) Screamingchest.SCREAMING_AXOLOTL.get()});
    }
}
