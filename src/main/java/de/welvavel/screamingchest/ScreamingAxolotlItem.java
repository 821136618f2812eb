package de.welvavel.screamingchest;

import com.geckolib.animatable.GeoItem;
import com.geckolib.animatable.client.GeoRenderProvider;
import com.geckolib.animatable.instance.AnimatableInstanceCache;
import com.geckolib.animatable.manager.AnimatableManager;
import com.geckolib.animation.AnimationController;
import com.geckolib.animation.RawAnimation;
import com.geckolib.animation.object.PlayState;
import com.geckolib.animation.state.AnimationTest;
import com.geckolib.util.GeckoLibUtil;

import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;

/**
 * Custom item for the screaming axolotl bucket.
 * Right-clicking a block places a water source block at the clicked face and
 * spawns a normal axolotl in it, then returns an empty bucket to the player.
 *
 * <p>Implements {@link GeoItem} so it is rendered with a GeckoLib model.
 *
 * <p>When the player starts falling while holding it, the "wiggle" clip is
 * played once and held on its last frame. When they stop falling, the "idle"
 * clip is played once and held the same way.
 */
public class ScreamingAxolotlItem extends Item implements GeoItem
{
    // thenPlayAndHold: plays the animation once and keeps the final frame,
    // never looping.
    private static final RawAnimation WIGGLE_ANIM = RawAnimation.begin()
        .thenPlayAndHold("wiggle");

    /**
     * Held on its last frame like the wiggle, so it does not loop while idle.
     */
    private static final RawAnimation IDLE_ANIM = RawAnimation.begin()
        .thenPlayAndHold("idle");

    /**
     * The cache belongs to the single registered item object, not to each ItemStack.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public ScreamingAxolotlItem(Properties properties)
    {
        super(properties);
    }

    // ---- GeoItem overrides --------------------------------------------

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() { return cache; }

    /**
     * Both clips share one controller, so setting one replaces the other instead of blending.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar registrar)
    {
        // One controller that handles both the wiggle (on the
        // not-falling->falling edge) and the idle clip (on the
        // falling->not-falling edge).
        registrar.add(new AnimationController(this::wigglePredicate));
    }

    /**
     * Reads global client state, so every rendered copy of this item shows the same clip. An edge
     * lasts one client tick; outside it CONTINUE keeps the held frame.
     */
    private PlayState wigglePredicate(AnimationTest<ScreamingAxolotlItem> test)
    {
        boolean currentlyFalling = ScreamingAxolotlState.isAxolotlFalling();
        boolean wasFalling       = ScreamingAxolotlState.axolotlWasFallingLastTick();

        if (currentlyFalling && !wasFalling)
            return test.setAndContinue(WIGGLE_ANIM);

        if (!currentlyFalling && wasFalling)
            return test.setAndContinue(IDLE_ANIM);

        // Otherwise keep holding the current animation.
        return PlayState.CONTINUE;
    }

    @Override
    public void createGeoRenderer(Consumer<GeoRenderProvider> consumer)
    {
        consumer.accept(new GeoRenderProvider()
        {
            private ScreamingAxolotlRenderer renderer;

            /** Lazily creates the renderer on first use. */
            @Override
            public ScreamingAxolotlRenderer getGeoItemRenderer()
            {
                // Built on first request and reused for every later render.
                if (renderer == null)
                    renderer = new ScreamingAxolotlRenderer();
                return renderer;
            }
        });
    }

    // ---- Placement ----------------------------------------------------

    /**
     * Empty the bucket back into the world:
     *  - place a water source block at the clicked face (if air / replaceable)
     *  - spawn a normal Minecraft axolotl in it
     */
    @Override
    public InteractionResult useOn(UseOnContext context)
    {
        Level level = context.getLevel();
        // The client only reports success; the server places the water, spawns the axolotl and
        // changes the inventory.
        if (level.isClientSide())
            return InteractionResult.SUCCESS;

        BlockPos clickedPos = context.getClickedPos();
        // Water goes into the block next to the clicked face, not into the clicked block.
        BlockPos facePos = clickedPos.relative(context.getClickedFace());

        BlockState existing = level.getBlockState(facePos);
        // An occupied, non-replaceable spot passes the click on and changes nothing.
        if (!existing.isAir() && !existing.canBeReplaced(Fluids.WATER))
            return InteractionResult.PASS;

        // Place a water source block at the clicked face
        level.setBlock(facePos, Blocks.WATER.defaultBlockState(), 11);

        // Spawn a normal axolotl entity directly on the water block
        Axolotl axolotl = EntityTypes.AXOLOTL.create(level, EntitySpawnReason.BUCKET);
        // If creation fails, the water is still placed and the bucket is still emptied.
        if (axolotl != null)
        {
            // Centred horizontally, 0.7 up inside the water block, and facing the player's
            // horizontal direction.
            axolotl.snapTo(
                facePos.getX() + 0.5,
                facePos.getY() + 0.7,
                facePos.getZ() + 0.5,
                context.getHorizontalDirection().toYRot(), 0.0f
            );
            level.addFreshEntity(axolotl);
        }

        Player player = context.getPlayer();
        // Creative players keep the item and get no empty bucket.
        if (player != null && !player.getAbilities().instabuild)
        {
            ItemStack held = context.getItemInHand();
            // Shrinking first empties the slot of a single bucket, so the empty bucket can take
            // that slot.
            held.shrink(1);

            // Return an empty bucket
            ItemStack emptyBucket = new ItemStack(Items.BUCKET);
            if (!player.getInventory().add(emptyBucket))
                player.drop(emptyBucket, false);
        }

        level.playSound(null,
            facePos.getX() + 0.5, facePos.getY() + 0.5, facePos.getZ() + 0.5,
            SoundEvents.AXOLOTL_IDLE_WATER,
            SoundSource.PLAYERS, 1.0f, 1.0f);

        // The server returns CONSUME after placing, while the client returned SUCCESS above.
        return InteractionResult.CONSUME;
    }
}
