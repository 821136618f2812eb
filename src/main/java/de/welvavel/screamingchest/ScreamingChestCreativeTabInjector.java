/*
 * Adds every registered screaming chest boat, then every screaming axolotl, to the tools and
 * utilities creative tab. It does this when that tab's contents are built.
 */
package de.welvavel.screamingchest;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredItem;

@EventBusSubscriber(modid = "screamingchest")
public final class ScreamingChestCreativeTabInjector {
    private ScreamingChestCreativeTabInjector() {
    }

    @SubscribeEvent
    public static void injectScreamingChestBoats(BuildCreativeModeTabContentsEvent event) {
        // The event fires once per tab, so any other tab is skipped here.
        if (!event.getTabKey().equals(CreativeModeTabs.TOOLS_AND_UTILITIES)) {
            return;
        }

        // Each DeferredItem is resolved with get() only at this point, after registration, and
        // wrapped in a one-count stack.
        for (DeferredItem<ScreamingChestBoatItem> chestBoat : Screamingchest.ALL_SCREAMING_CHEST_BOATS) {
            event.accept(new ItemStack(chestBoat.get()));
        }
    }

    @SubscribeEvent
    public static void injectScreamingAxolotls(BuildCreativeModeTabContentsEvent event) {
        if (!event.getTabKey().equals(CreativeModeTabs.TOOLS_AND_UTILITIES)) {
            return;
        }

        for (DeferredItem<ScreamingAxolotlItem> axolotl : Screamingchest.ALL_SCREAMING_AXOLOTLS) {
            event.accept(new ItemStack(axolotl.get()));
        }
    }
}
