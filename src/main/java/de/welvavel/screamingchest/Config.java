/*
 * Declares every tunable number and flag of the mod on one shared ModConfigSpec builder and turns
 * them into SPEC. On each ModConfigEvent, onLoad copies them into public static fields, which
 * other classes read directly each tick. The static helpers at the end derive scream pitch, the
 * lid and axolotl-rise progress, and the lid angle from those cached fields. Until onLoad has run,
 * the cached fields keep Java defaults (0, 0.0, false).
 */
package de.welvavel.screamingchest;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * All tunable numbers and flags of the mod, plus helpers derived from them.
 */
@EventBusSubscriber(modid = "screamingchest")
public class Config
{
    /**
     * Every define call below appends an entry to this builder, and static initializers run top to
     * bottom, so each entry must be declared before SPEC is built further down.
     */
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    // ---- Detection ----------------------------------------------------
    private static final ModConfigSpec.DoubleValue FALL_VELOCITY_THRESHOLD = BUILDER
        .comment("Vertical velocity (negative = downward) in m/tick to start counting as \"falling\". Default -0.30.")
        .defineInRange("fallVelocityThreshold", -0.30, -3.0, 0.0);

    /**
     * The detector increments its tick counter before comparing it with this value, so 0 and 1
     * both let the first falling tick count; 5 means the fifth tick in a row.
     */
    private static final ModConfigSpec.IntValue FALL_DELAY_TICKS = BUILDER
        .comment("How many ticks the player must be falling before the scream kicks in. 0 = instant. Default 0.")
        .defineInRange("fallDelayTicks", 0, 0, 200);

    // ---- Scream loop --------------------------------------------------
    private static final ModConfigSpec.DoubleValue SCREAM_VOLUME = BUILDER
        .comment("Master volume for the scream loop. Default 0.7.")
        .defineInRange("screamVolume", 0.7, 0.0, 1.0);

    /**
     * Read by pitchForFallTicks only when screamPitchByFallDuration is false.
     */
    private static final ModConfigSpec.DoubleValue SCREAM_PITCH = BUILDER
        .comment("Pitch of the scream. Default 1.25.")
        .defineInRange("screamPitch", 1.25, 0.5, 2.0);

    /**
     * When true, pitchForFallTicks blends from the start pitch to the end pitch instead of using
     * screamPitch.
     */
    private static final ModConfigSpec.BooleanValue SCREAM_PITCH_BY_FALL_DURATION = BUILDER
        .comment("If true, the scream pitch drops with fall duration. Default true.")
        .define("screamPitchByFallDuration", true);

    /**
     * Both ends share the range 0.25 to 2.0, so the end may be set above the start, and the pitch
     * then rises during a fall.
     */
    private static final ModConfigSpec.DoubleValue SCREAM_PITCH_AT_FALL_START = BUILDER
        .comment("Scream pitch at fall start. Default 1.25.")
        .defineInRange("screamPitchAtFallStart", 1.25, 0.25, 2.0);

    private static final ModConfigSpec.DoubleValue SCREAM_PITCH_AT_FALL_END = BUILDER
        .comment("Scream pitch at end of a long fall. Default 0.7.")
        .defineInRange("screamPitchAtFallEnd", 0.70, 0.25, 2.0);

    /**
     * The lower bound of 1 keeps the division in pitchForFallTicks from dividing by zero.
     */
    private static final ModConfigSpec.IntValue SCREAM_FALL_DURATION_NORMALIZE_TICKS = BUILDER
        .comment("Ticks over which the scream pitch interpolates. Default 60.")
        .defineInRange("screamFallDurationNormalizeTicks", 60, 1, 600);

    private static final ModConfigSpec.BooleanValue SCREAM_WHILE_FALLING = BUILDER
        .comment("If true, the chest opens & screams during the fall. Default true.")
        .define("screamWhileFalling", true);

    // ---- Held-chest lid + Axolotl-rise timing -------------------------
    private static final ModConfigSpec.BooleanValue CHECK_OFFHAND = BUILDER
        .comment("If true, the detector also reacts to the offhand. Default true.")
        .define("checkOffhand", true);

    /**
     * Given as a positive speed: fallProgressRange negates the vertical velocity before comparing,
     * so 0.05 means moving downward faster than 0.05 per tick.
     */
    private static final ModConfigSpec.DoubleValue FALL_PROGRESS_MIN_FALL_SPEED = BUILDER
        .comment("Fall velocity at which the lid STARTS to open. Default 0.05.")
        .defineInRange("fallProgressMinFallSpeed", 0.05, 0.0, 2.0);

    /**
     * Its range overlaps the minimum's range, so max can be set at or below min; fallProgressRange
     * then returns 1 for any speed above min.
     */
    private static final ModConfigSpec.DoubleValue FALL_PROGRESS_MAX_FALL_SPEED = BUILDER
        .comment("Fall velocity at which the lid is FULLY open. Default 1.0.")
        .defineInRange("fallProgressMaxFallSpeed", 1.0, 0.5, 10.0);

    /**
     * 1.0 jumps straight to the target each tick; smaller values approach it more slowly.
     */
    private static final ModConfigSpec.DoubleValue LID_SMOOTHING_FACTOR = BUILDER
        .comment("Per-tick exponential smoothing factor for the lid target. Default 0.5.")
        .defineInRange("lidSmoothingFactor", 0.5, 0.05, 1.0);

    private static final ModConfigSpec.DoubleValue AXOLOTL_RISE_MIN_FALL_SPEED = BUILDER
        .comment("Fall velocity at which the axolotl STARTS to rise. Default 0.05.")
        .defineInRange("axolotlRiseMinFallSpeed", 0.05, 0.0, 2.0);

    /**
     * Paired with the minimum above through axolotlRiseProgressFor, with the same min/max rules as
     * the lid.
     */
    private static final ModConfigSpec.DoubleValue AXOLOTL_RISE_MAX_FALL_SPEED = BUILDER
        .comment("Fall velocity at which the axolotl is FULLY risen. Default 1.0.")
        .defineInRange("axolotlRiseMaxFallSpeed", 1.0, 0.5, 10.0);

    /**
     * Stored as a double in the file but narrowed to float when cached.
     */
    private static final ModConfigSpec.DoubleValue AXOLOTL_MAX_RISE_Y = BUILDER
        .comment("Peak upward translation of the Axolotl bone in geo units. Default 6.0.")
        .defineInRange("axolotlMaxRiseY", 6.0, 0.0, 32.0);

    /**
     * Used as current + (target - current) * factor; from 0 toward 1 at 0.4 the offset goes 0.4,
     * 0.64, 0.784.
     */
    private static final ModConfigSpec.DoubleValue AXOLOTL_RISE_SMOOTHING_FACTOR = BUILDER
        .comment("Per-tick smoothing factor for the axolotl rise. Default 0.4.")
        .defineInRange("axolotlRiseSmoothingFactor", 0.4, 0.05, 1.0);

    // ---- Yippie loop (real axolotl fall cry) --------------------------
    private static final ModConfigSpec.DoubleValue YIPPIE_VOLUME = BUILDER
        .comment("Volume of the yippie sound. Default 1.0.")
        .defineInRange("yippieVolume", 1.0, 0.0, 1.0);

    private static final ModConfigSpec.DoubleValue YIPPIE_PITCH = BUILDER
        .comment("Pitch of the yippie sound. Default 1.0.")
        .defineInRange("yippiePitch", 1.0, 0.5, 2.0);

    /**
     * The detector compares this with the game-time gap since the last yippie; the lower bound of
     * 1 prevents more than one start per tick.
     */
    private static final ModConfigSpec.IntValue YIPPIE_REPEAT_INTERVAL_TICKS = BUILDER
        .comment("Ticks between yippie playbacks. Default 8.")
        .defineInRange("yippieRepeatIntervalTicks", 8, 1, 200);

    /**
     * Compared with the raw vertical velocity using strict less-than. The default of -0.10 is
     * reached before the -0.30 fall threshold, so the yippie can start before the fall counts for
     * the scream.
     */
    private static final ModConfigSpec.DoubleValue AXOLOTL_YIPPIE_START_VELOCITY = BUILDER
        .comment("Velocity at which the yippie sound starts. Default -0.10.")
        .defineInRange("axolotlYippieStartVelocity", -0.1, -3.0, 0.0);

    /**
     * Built after all define calls above, so it holds exactly those entries.
     */
    static final ModConfigSpec SPEC = BUILDER.build();

    // Cached values, refreshed whenever the config is loaded.
    public static double fallVelocityThreshold;
    public static int    fallDelayTicks;
    public static double screamVolume;
    public static double screamPitch;
    public static boolean screamWhileFalling;
    public static boolean screamPitchByFallDuration;
    public static double screamPitchAtFallStart;
    public static double screamPitchAtFallEnd;
    public static int    screamFallDurationNormalizeTicks;
    public static boolean checkOffhand;
    public static double fallProgressMaxFallSpeed;
    public static double fallProgressMinFallSpeed;
    public static double lidSmoothingFactor;
    public static double axolotlRiseMinFallSpeed;
    public static double axolotlRiseMaxFallSpeed;
    public static float  axolotlMaxRiseY;
    public static double axolotlRiseSmoothingFactor;
    public static double yippieVolume;
    public static double yippiePitch;
    public static int    yippieRepeatIntervalTicks;
    public static double axolotlYippieStartVelocity;

    /**
     * It does not check which config the event belongs to; any ModConfigEvent this mod receives
     * re-reads every value.
     */
    @SubscribeEvent
    static void onLoad(final ModConfigEvent event)
    {
        fallVelocityThreshold            = FALL_VELOCITY_THRESHOLD.get();
        fallDelayTicks                   = FALL_DELAY_TICKS.get();
        screamVolume                     = SCREAM_VOLUME.get();
        screamPitch                      = SCREAM_PITCH.get();
        screamWhileFalling               = SCREAM_WHILE_FALLING.get();
        screamPitchByFallDuration        = SCREAM_PITCH_BY_FALL_DURATION.get();
        screamPitchAtFallStart           = SCREAM_PITCH_AT_FALL_START.get();
        screamPitchAtFallEnd             = SCREAM_PITCH_AT_FALL_END.get();
        screamFallDurationNormalizeTicks = SCREAM_FALL_DURATION_NORMALIZE_TICKS.get();
        checkOffhand                     = CHECK_OFFHAND.get();
        fallProgressMaxFallSpeed         = FALL_PROGRESS_MAX_FALL_SPEED.get();
        fallProgressMinFallSpeed         = FALL_PROGRESS_MIN_FALL_SPEED.get();
        lidSmoothingFactor               = LID_SMOOTHING_FACTOR.get();
        axolotlRiseMinFallSpeed          = AXOLOTL_RISE_MIN_FALL_SPEED.get();
        axolotlRiseMaxFallSpeed          = AXOLOTL_RISE_MAX_FALL_SPEED.get();
        // Narrowed to float here, which is why this cached field is a float.
        axolotlMaxRiseY                  = AXOLOTL_MAX_RISE_Y.get().floatValue();
        axolotlRiseSmoothingFactor       = AXOLOTL_RISE_SMOOTHING_FACTOR.get();
        yippieVolume                     = YIPPIE_VOLUME.get();
        yippiePitch                      = YIPPIE_PITCH.get();
        yippieRepeatIntervalTicks        = YIPPIE_REPEAT_INTERVAL_TICKS.get();
        axolotlYippieStartVelocity       = AXOLOTL_YIPPIE_START_VELOCITY.get();
    }

    // ---- Derived helpers -----------------------------------------------

    public static float pitchForFallTicks(int fallTicks)
    {
        // With duration-based pitch off, fallTicks is ignored.
        if (!screamPitchByFallDuration) return (float) screamPitch;
        // t is capped at 1 but not floored, so callers are expected to pass a fallTicks of 0 or
        // more. Example: 30 ticks over 60 gives t = 0.5.
        float t = Math.min(1f, (float) fallTicks / screamFallDurationNormalizeTicks);
        // Linear blend; with the defaults and t = 0.5: 1.25 + (0.70 - 1.25) * 0.5 = 0.975. At t =
        // 1 the result is 0.70.
        return (float) (screamPitchAtFallStart + (screamPitchAtFallEnd - screamPitchAtFallStart) * t);
    }

    /**
     * Maps the vertical velocity to lid openness from 0 to 1 using the lid speed range.
     */
    public static float fallProgressFor(double vy)
    {
        return fallProgressRange(vy, fallProgressMinFallSpeed, fallProgressMaxFallSpeed);
    }

    public static float axolotlRiseProgressFor(double vy)
    {
        return fallProgressRange(vy, axolotlRiseMinFallSpeed, axolotlRiseMaxFallSpeed);
    }

    /**
     * Returns 0 for upward or slow motion and 1 at or beyond maxFall. Example: vy = -0.525 with
     * min 0.05 and max 1.0 gives (0.525 - 0.05) / 0.95 = 0.5.
     */
    private static float fallProgressRange(double vy, double minFall, double maxFall)
    {
        double fallSpeed = -vy;
        if (fallSpeed <= minFall) return 0f;
        // Guards against a zero or negative span when the configured max is not above min.
        if (maxFall <= minFall)   return 1f;
        double t = (fallSpeed - minFall) / (maxFall - minFall);
        if (t >= 1.0) return 1f;
        return (float) t;
    }

    /** {@code fallVelocityThreshold / 3}. */
    public static double placementBlockFallVelocity()
    {
        // With the default threshold of -0.30 this yields -0.10.
        return fallVelocityThreshold / 3.0;
    }

    public static float lidRotationFor(float openProgress)
    {
        // Scales progress linearly to at most 75 degrees in radians: 1 gives about 1.309, 0.5
        // gives 37.5 degrees. The input is not clamped.
        return openProgress * (float) Math.toRadians(75.0);
    }
}
