// Stand-in for Minecraft's net.minecraft.client.renderer.entity.BoatRenderer: a boat renderer, with or without a chest.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.vehicle.boat.AbstractBoat;

public class BoatRenderer extends EntityRenderer<AbstractBoat> {
    private final boolean chestBoat;

    public BoatRenderer(EntityRendererProvider.Context context, boolean chestBoat) { this.chestBoat = chestBoat; }

    @Override
    public String toString() { return chestBoat ? "BoatRenderer with chest" : "BoatRenderer"; }
}
