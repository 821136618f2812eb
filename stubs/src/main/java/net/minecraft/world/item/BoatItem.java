// Stand-in for Minecraft's net.minecraft.world.item.BoatItem: places a boat of its type at the player.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.boat.AbstractBoat;
import net.minecraft.world.level.Level;

public class BoatItem extends Item {
    private final EntityType<? extends AbstractBoat> entityType;

    public BoatItem(EntityType<? extends AbstractBoat> entityType, Properties properties) {
        super(properties);
        this.entityType = entityType;
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        // Spawns at the player with no ray trace and always succeeds; Minecraft places it where
        // the player looks.
        AbstractBoat boat = entityType.create(level, EntitySpawnReason.SPAWN_ITEM_USE);
        boat.snapTo(player.getX(), player.getY(), player.getZ(), player.getYRot(), 0.0f);
        level.addFreshEntity(boat);
        if (!player.getAbilities().instabuild) { player.getItemInHand(hand).shrink(1); }
        return InteractionResult.SUCCESS;
    }
}
