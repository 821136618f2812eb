/*
 * Hooks into the client's renderer registration so that the mod's chest boat entity is drawn by
 * the standard boat renderer.
 */
package de.welvavel.screamingchest;

import net.minecraft.client.renderer.entity.BoatRenderer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/**
 * Subscribed only for the client distribution, so a dedicated server does not register this
 * handler.
 */
@EventBusSubscriber(modid = "screamingchest", value = Dist.CLIENT)
public final class ScreamingChestClientSetup {

    private ScreamingChestClientSetup() {
    }

    /**
     * The lambda is a factory: the event stores it, and a renderer is built later from the
     * supplied context.
     */
    @SubscribeEvent
    public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // true: Boot wird mit Truhe gerendert
        event.registerEntityRenderer(
                Screamingchest.SCREAMING_CHEST_BOAT_ENTITY.get(),
                context -> new BoatRenderer(context, true));
    }
}
