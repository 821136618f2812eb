/*
 * Defines a boat item tied to a wood type that GeckoLib also renders as an animated item. Its
 * render provider creates the chest boat renderer on first request and reuses it afterwards. Using
 * the item only reaches normal boat placement when the player is gliding or is not falling faster
 * than the configured limit.
 */
package de.welvavel.screamingchest;

import com.geckolib.animatable.GeoItem;
import com.geckolib.animatable.client.GeoRenderProvider;
import com.geckolib.animatable.instance.AnimatableInstanceCache;
import com.geckolib.animatable.manager.AnimatableManager;
import com.geckolib.util.GeckoLibUtil;

import java.util.function.Consumer;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.boat.AbstractBoat;
import net.minecraft.world.item.BoatItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

public class ScreamingChestBoatItem extends BoatItem implements GeoItem {
    /**
     * The per-item animation cache GeckoLib requires. It is built from this instance at
     * construction.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * The chest model reads this wood type to choose its model and texture files.
     */
    private final ScreamingWoodType woodType;

    public ScreamingChestBoatItem(ScreamingWoodType woodType,
            EntityType<? extends AbstractBoat> boatType,
            Item.Properties properties) {
        super(boatType, properties);
        this.woodType = woodType;
    }

    public ScreamingWoodType getWoodType() {
        return woodType;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    /**
     * No controllers are registered. The lid moves only through the bone updater, not through
     * animations.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar registrar) {
    }

    @Override
    public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
        consumer.accept(new GeoRenderProvider() {
            private ScreamingChestBoatRenderer renderer;

            @Override
            public ScreamingChestBoatRenderer getGeoItemRenderer() {
                // Built once per provider and reused on later frames.
                if (renderer == null) {
                    renderer = new ScreamingChestBoatRenderer();
                }
                return renderer;
            }
        });
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        boolean flying = player.isFallFlying();
        // Downward motion has a negative y, so this is true when the player drops faster than the
        // configured velocity.
        boolean fallingFast = player.getDeltaMovement().y < Config.placementBlockFallVelocity();

        // No placement while falling fast, unless gliding
        if (!flying && fallingFast) {
            // PASS leaves the use unconsumed and places no boat.
            return InteractionResult.PASS;
        }

        return super.use(level, player, hand);
    }
}
