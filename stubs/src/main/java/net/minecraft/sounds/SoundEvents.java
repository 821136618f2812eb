// Stand-in for Minecraft's net.minecraft.sounds.SoundEvents: the vanilla sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public final class SoundEvents {
    public static final SoundEvent BUCKET_FILL_AXOLOTL = vanilla("item.bucket.fill_axolotl");
    public static final SoundEvent AXOLOTL_IDLE_WATER = vanilla("entity.axolotl.idle_water");

    private static SoundEvent vanilla(String path) {
        return SoundEvent.createVariableRangeEvent(Identifier.withDefaultNamespace(path));
    }
}
