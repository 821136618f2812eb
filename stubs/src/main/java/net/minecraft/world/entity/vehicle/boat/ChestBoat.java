// Stand-in for Minecraft's net.minecraft.world.entity.vehicle.boat.ChestBoat.
package net.minecraft.world.entity.vehicle.boat;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class ChestBoat extends AbstractBoat {
    /**
     * No drop-item supplier, unlike Minecraft's.
     */
    public ChestBoat(EntityType<? extends ChestBoat> type, Level level) { super(type, level); }
}
