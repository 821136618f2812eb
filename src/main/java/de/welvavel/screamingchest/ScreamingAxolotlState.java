/*
 * Holds client-wide axolotl state in static volatile fields and passes the per-frame rise offset
 * to the renderer through a GeckoLib data ticket. Paired current and previous values let the model
 * interpolate between ticks.
 */
package de.welvavel.screamingchest;

import com.geckolib.constant.dataticket.DataTicket;
import com.geckolib.renderer.base.GeoRenderState;

public final class ScreamingAxolotlState {
    /**
     * The key under which the interpolated rise offset travels from addAdditionalStateData to the
     * bone updater.
     */
    public static final DataTicket<Float> RISE_OFFSET = DataTicket.create("screamingchest:axolotl_rise", Float.class);

    private static volatile boolean axolotlFalling = false;
    private static volatile boolean axolotlWasFallingLastTick = false;
    private static volatile int axolotlFallingTicks = 0;
    private static volatile float axolotlHeldRiseOffset = 0f;
    /**
     * Holds the value that was current before the latest setAxolotlHeldRiseOffset call. It is the
     * start point of the frame interpolation.
     */
    private static volatile float axolotlPreviousHeldRiseOffset = 0f;

    private ScreamingAxolotlState() {
    }

    public static void setAxolotlFalling(boolean falling) { axolotlFalling = falling; }
    public static boolean isAxolotlFalling() { return axolotlFalling; }

    public static void setAxolotlWasFallingLastTick(boolean wasFalling) { axolotlWasFallingLastTick = wasFalling; }
    public static boolean axolotlWasFallingLastTick() { return axolotlWasFallingLastTick; }

    public static void setAxolotlFallingTicks(int ticks) { axolotlFallingTicks = ticks; }
    public static int getAxolotlFallingTicks() { return axolotlFallingTicks; }

    public static void setAxolotlHeldRiseOffset(float target) {
        // The old value must be saved before it is overwritten. Setting once per tick keeps
        // previous and current exactly one tick apart.
        axolotlPreviousHeldRiseOffset = axolotlHeldRiseOffset;
        axolotlHeldRiseOffset = target;
    }

    public static float axolotlHeldRiseOffset() { return axolotlHeldRiseOffset; }

    public static float axolotlPreviousHeldRiseOffset() { return axolotlPreviousHeldRiseOffset; }

    public static void setRenderRiseOffset(GeoRenderState renderState, float value) {
        renderState.addGeckolibData(RISE_OFFSET, value);
    }

    public static float renderRiseOffset(GeoRenderState renderState) {
        // Returns 0 when no value was stored for this render, which leaves the bone at rest.
        return renderState.getOrDefaultGeckolibData(RISE_OFFSET, 0f);
    }
}
