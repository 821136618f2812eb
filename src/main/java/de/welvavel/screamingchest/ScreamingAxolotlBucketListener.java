package de.welvavel.screamingchest;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

/**
 * Converts axolotls into screaming axolotl items when right-clicked
 * with a water bucket.
 */
@EventBusSubscriber(modid = "screamingchest")
public class ScreamingAxolotlBucketListener
{
    /**
     * HIGH priority lets this cancel before normal-priority handlers see the interaction.
     */
    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onEntityInteract(PlayerInteractEvent.EntityInteract event)
    {
        // Runs on the server only; the client returns without cancelling.
        if (event.getLevel().isClientSide()) return;

        if (!(event.getTarget() instanceof Axolotl axolotl)) return;

        ItemStack held = event.getItemStack();
        // Only the plain water bucket matches; other buckets keep their usual behaviour.
        if (held.getItem() != Items.WATER_BUCKET) return;

        // Cancel vanilla bucket-pickup logic
        event.setCanceled(true);

        // Consume the water bucket (unless creative)
        if (!event.getEntity().getAbilities().instabuild)
            held.shrink(1);

        // Give screaming axolotl item
        ItemStack result = new ItemStack(Screamingchest.SCREAMING_AXOLOTL.get(), 1);
        Player player = event.getEntity();
        // If the inventory has no room, the item is dropped at the player instead of lost.
        if (!player.getInventory().add(result))
            player.drop(result, false);

        // Remove the axolotl entity
        axolotl.discard();

        // Play the axolotl bucket-fill sound
        event.getLevel().playSound(null, axolotl.getX(), axolotl.getY(), axolotl.getZ(),
            SoundEvents.BUCKET_FILL_AXOLOTL, SoundSource.PLAYERS, 1.0f, 1.0f);
    }
}
