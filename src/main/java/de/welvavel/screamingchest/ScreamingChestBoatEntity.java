package de.welvavel.screamingchest;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.vehicle.boat.ChestBoat;
import net.minecraft.world.level.Level;

/**
 * Variante von {@link ChestBoat} (Boot mit Truhe) für {@link Screamingchest#SCREAMING_CHEST_BOAT_ENTITY}.
 */
public class ScreamingChestBoatEntity extends ChestBoat {

    /**
     * Constructor shape matches what an entity type factory calls; type and level go unchanged to
     * ChestBoat.
     */
    public ScreamingChestBoatEntity(EntityType<? extends ChestBoat> type, Level level) {
        super(type, level);
    }
}
