/*
 * Holds the shared chest scream state that the falling detector writes each client tick and the
 * chest model reads. The fields are static and volatile. It also defines the data tickets that
 * carry the wood type and the interpolated lid progress from model state building to the bone
 * updater.
 */
package de.welvavel.screamingchest;

import com.geckolib.constant.dataticket.DataTicket;
import com.geckolib.renderer.base.GeoRenderState;

public final class ScreamingChestState {
    /**
     * Keys for per-render values. They are stored on each GeoRenderState, not globally.
     */
    public static final DataTicket<Float> LID_PROGRESS = DataTicket.create("screamingchest:lid_progress", Float.class);
    public static final DataTicket<ScreamingWoodType> RENDER_WOOD = DataTicket.create("screamingchest:render_wood", ScreamingWoodType.class);

    private static volatile boolean screaming = false;
    private static volatile int fallingTicks = 0;
    /**
     * The smoothed lid opening, which the falling detector moves toward a 0 to 1 fall progress.
     */
    private static volatile float heldLidTarget = 0f;
    private static volatile float previousHeldLidTarget = 0f;
    /**
     * Set once a scream has started for the current lid opening. It is cleared when the lid closes
     * or the detector resets.
     */
    private static volatile boolean screamSoundStarted = false;

    private ScreamingChestState() {
    }

    public static void setScreaming(boolean value) {
        screaming = value;
    }

    public static boolean isScreaming() {
        return screaming;
    }

    public static void setFallingTicks(int value) {
        fallingTicks = value;
    }

    public static int getFallingTicks() {
        return fallingTicks;
    }

    public static void setHeldLidTarget(float target) {
        // Keeping the prior value makes the pair one tick apart, which the model interpolates
        // between.
        previousHeldLidTarget = heldLidTarget;
        heldLidTarget = target;
    }

    public static float heldLidTarget() {
        return heldLidTarget;
    }

    public static float previousHeldLidTarget() {
        return previousHeldLidTarget;
    }

    public static void setScreamSoundStarted(boolean started) {
        screamSoundStarted = started;
    }

    public static boolean screamSoundStarted() {
        return screamSoundStarted;
    }

    public static void setRenderLidProgress(GeoRenderState renderState, float value) {
        renderState.addGeckolibData(LID_PROGRESS, value);
    }

    public static float renderLidProgress(GeoRenderState renderState) {
        // Returns 0, a closed lid, when nothing was stored.
        return renderState.getOrDefaultGeckolibData(LID_PROGRESS, 0f);
    }

    public static void setRenderWood(GeoRenderState renderState, ScreamingWoodType woodType) {
        renderState.addGeckolibData(RENDER_WOOD, woodType);
    }

    public static ScreamingWoodType renderWood(GeoRenderState renderState) {
        // Defaults to OAK so the resource getters always resolve to a file name.
        return renderState.getOrDefaultGeckolibData(RENDER_WOOD, ScreamingWoodType.OAK);
    }
}
