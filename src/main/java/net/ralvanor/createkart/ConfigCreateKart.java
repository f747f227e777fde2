/*
 * Holds the kart tuning values behind one swappable Source and exposes them through static getters
 * that callers use each time they need a value. Source requires sixteen values and gives every
 * later knob a default method returning its DEFAULT_* constant, so DEFAULTS overrides only the
 * required sixteen yet answers for all thirty-three. bind replaces the single shared source, and
 * every getter reads that field on each call with no caching, so a new binding shows up on the
 * very next read. Getters narrow doubles to float except iceGrip, pass ints and booleans through,
 * and two of them choose a value by wheel type or boost level.
 */
package net.ralvanor.createkart;

import net.ralvanor.createkart.entity.KartWheels;

/**
 * Static access to the kart handling tuning values.
 *
 * <p>Every getter reads from the currently bound {@link Source}, which is {@link #DEFAULTS}
 * until {@link #bind(Source)} swaps it. The {@code DEFAULT_*} constants hold the default value
 * of each knob.</p>
 */
public final class ConfigCreateKart {

    /** The fixed default for every tuning knob (see {@link DEFAULTS}). */
    public static final double DEFAULT_ACCELERATION = 0.425;
    /**
     * These are compile-time constants, so Java copies their values into any class that reads them
     * directly; changing one needs those classes recompiled, while reads through the getters
     * follow the bound Source instead.
     */
    public static final double DEFAULT_BRAKING_FACTOR = 0.275;
    public static final double DEFAULT_ROTATION_STRENGTH = 3.75;
    public static final double DEFAULT_DRIFT_ROTATION_STRENGTH = 5.175;
    public static final double DEFAULT_MAX_UP_STEP = 1.0;
    public static final double DEFAULT_KART_COLLISION_KNOCKBACK_FACTOR = 0.5;
    public static final double DEFAULT_DRIFT_MIN_SPEED = 0.85;
    /**
     * The three drift tick thresholds default to 20, 40 and 60 and reach callers unchanged through
     * driftLevel1Ticks() to driftLevel3Ticks(); nothing in this class checks that a bound Source
     * keeps them rising.
     */
    public static final int DEFAULT_DRIFT_LEVEL_1_TICKS = 20;
    public static final int DEFAULT_DRIFT_LEVEL_2_TICKS = 40;
    public static final int DEFAULT_DRIFT_LEVEL_3_TICKS = 60;
    public static final double DEFAULT_BOOST_SPEED_MULTIPLIER = 1.3;
    /**
     * Boost durations per level, looked up by boostTicks(level): with the defaults level 1 gives
     * 15 ticks, level 2 gives 30 and level 3 gives 45.
     */
    public static final int DEFAULT_BOOST_LEVEL_1_TICKS = 15;
    public static final int DEFAULT_BOOST_LEVEL_2_TICKS = 30;
    public static final int DEFAULT_BOOST_LEVEL_3_TICKS = 45;
    public static final double DEFAULT_FUEL_CONSUMPTION = 2.0;
    /**
     * Stored at full double precision; underRevSpeedFactor() rounds it to the nearest float on
     * every read.
     */
    public static final double DEFAULT_UNDER_REV_SPEED_FACTOR = 0.30434782608695654;
    public static final double DEFAULT_GRIP_STEERING_MULTIPLIER = 1.0;
    public static final double DEFAULT_GRIP_TURN_IN_BONUS = 0.6;
    public static final int DEFAULT_GRIP_TURN_IN_TICKS = 10;
    public static final double DEFAULT_GRIP_WATER_SPEED_FACTOR = 0.8;
    public static final double DEFAULT_ICE_STEERING_MULTIPLIER = 0.8;
    public static final double DEFAULT_ICE_GRIP = 0.12;
    public static final double DEFAULT_ICE_DRIFT_ROTATION_MULTIPLIER = 1.0;
    /**
     * Read only through decelerationFactor(wheels): 1.5 applies to GREEN wheels and the next
     * constant, 0.25, to BLUE wheels.
     */
    public static final double DEFAULT_GRIP_DECELERATION_FACTOR = 1.5;
    public static final double DEFAULT_ICE_DECELERATION_FACTOR = 0.25;
    /**
     * The three ice spin knobs are exposed as separate getters, iceSpinEnabled(), iceSpinRate()
     * and iceSpinWhenStopped(), and nothing here ties one to another.
     */
    public static final boolean DEFAULT_ICE_SPIN_ENABLED = true;
    public static final double DEFAULT_ICE_SPIN_RATE = 1.0;
    public static final boolean DEFAULT_ICE_SPIN_WHEN_STOPPED = true;
    public static final int DEFAULT_GLUE_DURABILITY_COST = 4;
    /**
     * Default off, so GlueApplicatorBlock returns its drops without copying the tube state onto
     * them unless a bound Source returns true.
     */
    public static final boolean DEFAULT_APPLICATOR_KEEPS_GLUE = false;
    public static final double DEFAULT_COAST_DECELERATION = 0.03;
    public static final double DEFAULT_BRAKE_DECELERATION = 0.08;
    public static final boolean DEFAULT_STEER_WHILE_COASTING = true;

    /** Read-only view of the tuning values. */
    public interface Source {
        /**
         * Every Source has to implement the sixteen bodiless methods from here to
         * underRevSpeedFactor(); the methods after them already return their constant, so an
         * implementation overrides those only to change a value.
         */
        double acceleration();

        double brakingFactor();

        double rotationStrength();

        double driftRotationStrength();

        double maxUpStep();

        double kartCollisionKnockbackFactor();

        double driftMinSpeed();

        int driftLevel1Ticks();

        int driftLevel2Ticks();

        int driftLevel3Ticks();

        double boostSpeedMultiplier();

        int boostLevel1Ticks();

        int boostLevel2Ticks();

        int boostLevel3Ticks();

        double fuelConsumption();

        double underRevSpeedFactor();

        /** Per-wheel steering and grip. Defaulted for sources that do not carry them. */
        default double gripSteeringMultiplier() {
            return DEFAULT_GRIP_STEERING_MULTIPLIER;
        }

        default double gripTurnInBonus() {
            return DEFAULT_GRIP_TURN_IN_BONUS;
        }

        default int gripTurnInTicks() {
            return DEFAULT_GRIP_TURN_IN_TICKS;
        }

        default double gripWaterSpeedFactor() {
            return DEFAULT_GRIP_WATER_SPEED_FACTOR;
        }

        default double iceSteeringMultiplier() {
            return DEFAULT_ICE_STEERING_MULTIPLIER;
        }

        default double iceGrip() {
            return DEFAULT_ICE_GRIP;
        }

        default double iceDriftRotationMultiplier() {
            return DEFAULT_ICE_DRIFT_ROTATION_MULTIPLIER;
        }

        /** Per-wheel deceleration factors. */
        default double gripDecelerationFactor() {
            return DEFAULT_GRIP_DECELERATION_FACTOR;
        }

        default double iceDecelerationFactor() {
            return DEFAULT_ICE_DECELERATION_FACTOR;
        }

        default boolean iceSpinEnabled() {
            return DEFAULT_ICE_SPIN_ENABLED;
        }

        default double iceSpinRate() {
            return DEFAULT_ICE_SPIN_RATE;
        }

        default boolean iceSpinWhenStopped() {
            return DEFAULT_ICE_SPIN_WHEN_STOPPED;
        }

        default int glueDurabilityCost() {
            return DEFAULT_GLUE_DURABILITY_COST;
        }

        default boolean applicatorKeepsGlue() {
            return DEFAULT_APPLICATOR_KEEPS_GLUE;
        }

        /** Coast and brake rates, and whether the wheel still steers while coasting. */
        default double coastDeceleration() {
            return DEFAULT_COAST_DECELERATION;
        }

        default double brakeDeceleration() {
            return DEFAULT_BRAKE_DECELERATION;
        }

        default boolean steerWhileCoasting() {
            return DEFAULT_STEER_WHILE_COASTING;
        }
    }

    /** The fixed defaults, one constants block. */
    public static final Source DEFAULTS = new Source() {
        // Each override returns the matching DEFAULT_* constant, so this instance and the
        // interface's default methods together give exactly one answer per constant.
        @Override
        public double acceleration() {
            return DEFAULT_ACCELERATION;
        }

        @Override
        public double brakingFactor() {
            return DEFAULT_BRAKING_FACTOR;
        }

        @Override
        public double rotationStrength() {
            return DEFAULT_ROTATION_STRENGTH;
        }

        @Override
        public double driftRotationStrength() {
            return DEFAULT_DRIFT_ROTATION_STRENGTH;
        }

        @Override
        public double maxUpStep() {
            return DEFAULT_MAX_UP_STEP;
        }

        @Override
        public double kartCollisionKnockbackFactor() {
            return DEFAULT_KART_COLLISION_KNOCKBACK_FACTOR;
        }

        @Override
        public double driftMinSpeed() {
            return DEFAULT_DRIFT_MIN_SPEED;
        }

        @Override
        public int driftLevel1Ticks() {
            return DEFAULT_DRIFT_LEVEL_1_TICKS;
        }

        @Override
        public int driftLevel2Ticks() {
            return DEFAULT_DRIFT_LEVEL_2_TICKS;
        }

        @Override
        public int driftLevel3Ticks() {
            return DEFAULT_DRIFT_LEVEL_3_TICKS;
        }

        @Override
        public double boostSpeedMultiplier() {
            return DEFAULT_BOOST_SPEED_MULTIPLIER;
        }

        @Override
        public int boostLevel1Ticks() {
            return DEFAULT_BOOST_LEVEL_1_TICKS;
        }

        @Override
        public int boostLevel2Ticks() {
            return DEFAULT_BOOST_LEVEL_2_TICKS;
        }

        @Override
        public int boostLevel3Ticks() {
            return DEFAULT_BOOST_LEVEL_3_TICKS;
        }

        @Override
        public double fuelConsumption() {
            return DEFAULT_FUEL_CONSUMPTION;
        }

        @Override
        public double underRevSpeedFactor() {
            return DEFAULT_UNDER_REV_SPEED_FACTOR;
        }
    };

    /**
     * Shared by every static getter; it starts as DEFAULTS so reads made before any bind() still
     * return the constants.
     */
    private static Source source = DEFAULTS;

    private ConfigCreateKart() {}

    /**
     * Swap the tuning source: the {@link #DEFAULTS} constants or any other {@link Source}.
     */
    public static void bind(Source configSource) {
        // Takes effect on the next getter call because no value is cached; passing null leaves no
        // source, and every getter after that throws NullPointerException.
        source = configSource;
    }

    // ---- Driving --------------------------------------------------------------------

    public static float acceleration() {
        // Each double getter casts at read time, so a Source's value comes back as the nearest
        // float; for example 0.425 is returned as the float closest to it, not the exact double.
        return (float) source.acceleration();
    }

    public static float kartCollisionKnockbackFactor() {
        return (float) source.kartCollisionKnockbackFactor();
    }

    // ---- Coasting -------------------------------------------------------------------

    public static float coastDeceleration() {
        // The defaults 0.03 and 0.08 come from the interface's default methods, so DEFAULTS
        // returns them without overriding anything.
        return (float) source.coastDeceleration();
    }

    public static float brakeDeceleration() {
        return (float) source.brakeDeceleration();
    }

    public static boolean steerWhileCoasting() {
        return source.steerWhileCoasting();
    }

    /**
     * A separate knob from brakeDeceleration() above: every Source must supply this one, while
     * brakeDeceleration falls back to its default.
     */
    public static float brakingFactor() {
        return (float) source.brakingFactor();
    }

    // ---- Steering -------------------------------------------------------------------

    public static float rotationStrength() {
        return (float) source.rotationStrength();
    }

    public static float driftRotationStrength() {
        return (float) source.driftRotationStrength();
    }

    // ---- Physics --------------------------------------------------------------------

    /** Tallest step the kart climbs. */
    public static float maxUpStep() {
        return (float) source.maxUpStep();
    }

    // ---- Drift & Boost --------------------------------------------------------------

    public static float fuelConsumption() {
        return (float) source.fuelConsumption();
    }

    public static float underRevSpeedFactor() {
        return (float) source.underRevSpeedFactor();
    }

    public static float driftMinSpeed() {
        return (float) source.driftMinSpeed();
    }

    public static int driftLevel1Ticks() {
        return source.driftLevel1Ticks();
    }

    public static int driftLevel2Ticks() {
        return source.driftLevel2Ticks();
    }

    public static int driftLevel3Ticks() {
        return source.driftLevel3Ticks();
    }

    public static float boostSpeedMultiplier() {
        return (float) source.boostSpeedMultiplier();
    }

    // ---- Per-wheel grip -------------------------------------------------------------

    public static float gripSteeringMultiplier() {
        return (float) source.gripSteeringMultiplier();
    }

    public static float gripTurnInBonus() {
        return (float) source.gripTurnInBonus();
    }

    /**
     * Returned as int without a cast, unlike the float knobs around it; the default is 10 ticks.
     */
    public static int gripTurnInTicks() {
        return source.gripTurnInTicks();
    }

    public static float gripWaterSpeedFactor() {
        return (float) source.gripWaterSpeedFactor();
    }

    public static float iceSteeringMultiplier() {
        return (float) source.iceSteeringMultiplier();
    }

    /**
     * Returns double, unlike the neighbouring getters, so this value reaches callers without float
     * rounding.
     */
    public static double iceGrip() {
        return source.iceGrip();
    }

    public static float iceDriftRotationMultiplier() {
        return (float) source.iceDriftRotationMultiplier();
    }

    // ---- Wheel speed behaviour ------------------------------------------------------

    /**
     * Deceleration factor for the given wheels: green and blue wheels use their configured
     * factors, every other wheel type uses 1.0.
     */
    public static float decelerationFactor(KartWheels wheels) {
        // Compares with ==, so a null wheels argument matches neither branch and gets 1.0 rather
        // than throwing; with the defaults GREEN gives 1.5f, BLUE 0.25f and any other type 1.0f.
        if (wheels == KartWheels.GREEN) return (float) source.gripDecelerationFactor();
        if (wheels == KartWheels.BLUE) return (float) source.iceDecelerationFactor();
        return 1.0f;
    }

    // ---- Glue -----------------------------------------------------------------------

    public static int glueDurabilityCost() {
        return source.glueDurabilityCost();
    }

    /** Ice spin settings: whether it is enabled, its rate, and whether it also applies when stopped. */
    public static boolean iceSpinEnabled() {
        return source.iceSpinEnabled();
    }

    public static float iceSpinRate() {
        return (float) source.iceSpinRate();
    }

    public static boolean iceSpinWhenStopped() {
        return source.iceSpinWhenStopped();
    }

    public static boolean applicatorKeepsGlue() {
        return source.applicatorKeepsGlue();
    }

    /** Boost duration in ticks for the given level (0 for any other level). */
    public static int boostTicks(int level) {
        // Only the chosen level's method is called on the bound Source; with DEFAULTS,
        // boostTicks(2) returns 30 and boostTicks(4) returns 0.
        return switch (level) {
            case 1 -> source.boostLevel1Ticks();
            case 2 -> source.boostLevel2Ticks();
            case 3 -> source.boostLevel3Ticks();
            default -> 0;
        };
    }
}
