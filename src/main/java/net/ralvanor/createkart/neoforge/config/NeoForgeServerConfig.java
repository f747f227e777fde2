/*
 * Declares the kart's server-side tuning values for NeoForge and hands them to shared code through
 * a ConfigCreateKart.Source. One static initializer builds a single ModConfigSpec in four sections
 * (general, drift, fuel, wheels) and keeps a private handle for each value. It then builds the
 * spec and creates SOURCE. Every SOURCE getter passes its handle to one of three get overloads,
 * which return the live value once SERVER_SPEC reports it is loaded and the declared default
 * before that. Since the handles are private, SERVER_SPEC and SOURCE are the only public entry
 * points.
 */
package net.ralvanor.createkart.neoforge.config;

import net.neoforged.neoforge.common.ModConfigSpec;
import net.ralvanor.createkart.ConfigCreateKart;

/**
 * Static holder only: all state is created once in the static block, and the private constructor
 * blocks instances.
 */
public final class NeoForgeServerConfig {
    /**
     * Until this spec reports isLoaded(), every getter in SOURCE returns the defaults passed to
     * defineInRange or define, not values read from the file.
     */
    public static final ModConfigSpec SERVER_SPEC;

    private static final ModConfigSpec.DoubleValue ACCELERATION;
    private static final ModConfigSpec.DoubleValue BRAKING_FACTOR;
    private static final ModConfigSpec.DoubleValue ROTATION_STRENGTH;
    private static final ModConfigSpec.DoubleValue DRIFT_ROTATION_STRENGTH;
    private static final ModConfigSpec.DoubleValue MAX_UP_STEP;
    private static final ModConfigSpec.DoubleValue KART_COLLISION_KNOCKBACK_FACTOR;
    private static final ModConfigSpec.DoubleValue FUEL_CONSUMPTION;
    private static final ModConfigSpec.DoubleValue UNDER_REV_SPEED_FACTOR;
    private static final ModConfigSpec.DoubleValue GRIP_STEERING_MULTIPLIER;
    private static final ModConfigSpec.DoubleValue GRIP_TURN_IN_BONUS;
    private static final ModConfigSpec.IntValue GRIP_TURN_IN_TICKS;
    private static final ModConfigSpec.DoubleValue GRIP_WATER_SPEED_FACTOR;
    private static final ModConfigSpec.DoubleValue ICE_STEERING_MULTIPLIER;
    private static final ModConfigSpec.DoubleValue ICE_GRIP;
    private static final ModConfigSpec.DoubleValue ICE_DRIFT_ROTATION_MULTIPLIER;
    private static final ModConfigSpec.DoubleValue GRIP_DECELERATION_FACTOR;
    private static final ModConfigSpec.DoubleValue ICE_DECELERATION_FACTOR;
    private static final ModConfigSpec.BooleanValue ICE_SPIN_ENABLED;
    private static final ModConfigSpec.DoubleValue ICE_SPIN_RATE;
    private static final ModConfigSpec.BooleanValue ICE_SPIN_WHEN_STOPPED;
    private static final ModConfigSpec.IntValue GLUE_DURABILITY_COST;
    private static final ModConfigSpec.BooleanValue APPLICATOR_KEEPS_GLUE;
    private static final ModConfigSpec.DoubleValue COAST_DECELERATION;
    private static final ModConfigSpec.DoubleValue BRAKE_DECELERATION;
    private static final ModConfigSpec.BooleanValue STEER_WHILE_COASTING;
    private static final ModConfigSpec.DoubleValue DRIFT_MIN_SPEED;
    private static final ModConfigSpec.IntValue DRIFT_LEVEL_1_TICKS;
    private static final ModConfigSpec.IntValue DRIFT_LEVEL_2_TICKS;
    private static final ModConfigSpec.IntValue DRIFT_LEVEL_3_TICKS;
    private static final ModConfigSpec.DoubleValue BOOST_SPEED_MULTIPLIER;
    private static final ModConfigSpec.IntValue BOOST_LEVEL_1_TICKS;
    private static final ModConfigSpec.IntValue BOOST_LEVEL_2_TICKS;
    private static final ModConfigSpec.IntValue BOOST_LEVEL_3_TICKS;
    /**
     * Assigned only after SERVER_SPEC is built, because each getter reads SERVER_SPEC through
     * get(). Callers that hold this Source read the current value on every call rather than a
     * snapshot.
     */
    public static final ConfigCreateKart.Source SOURCE;

    static {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();
        // Each push must be matched by a pop before the next section starts. Without the pop,
        // later keys would nest inside the open section, so general.rotationStrength would become
        // something like general.drift.driftMinSpeed for the next block.
        builder.push("general");
        ACCELERATION = builder.comment(
                "Forward acceleration of the kart (not in under-rev mode). Full speed is reached in",
                "2.875 / accelerationFactor seconds: 0.425 = about 6.8 s (default), 0.275 = 10.5 s, 0.25 = 11.5 s.",
                "Max speed, boost and drift are not affected. Existing worlds keep the value already written here.")
            .defineInRange("accelerationFactor", 0.425D, 0.01D, 2.0D);
        // With the default 0.275 doubled in under-rev mode, the speed-change factor there is 0.55.
        BRAKING_FACTOR = builder.comment(
                "Speed change for everything else: reversing, slowing back",
                "to normal speed after a boost, and the under-rev mode (doubled there).",
                "Default 0.275 = the 2.5.0 behaviour before acceleration and braking were separated.")
            .defineInRange("brakingFactor", 0.275D, 0.01D, 2.0D);
        // The default 3.75 degrees per tick is 75 degrees per second at 20 ticks per second, so a
        // 90 degree turn takes 24 ticks, about 1.2 s.
        ROTATION_STRENGTH = builder.comment("Turning speed (degrees per tick) when steering normally.")
            .defineInRange("rotationStrength", 3.75D, 0.0D, 30.0D);
        // At the default 5.175, a 90 degree turn takes about 17.4 ticks instead of 24.
        DRIFT_ROTATION_STRENGTH = builder.comment(
                "Turning speed (degrees per tick) while drifting.",
                "Keep it above rotationStrength for a consistent drift.")
            .defineInRange("driftRotationStrength", 5.175D, 0.0D, 30.0D);
        MAX_UP_STEP = builder.comment("Height (in blocks) the kart can climb without jumping.")
            .defineInRange("maxUpStep", 1.0D, 0.0D, 2.0D);
        KART_COLLISION_KNOCKBACK_FACTOR = builder.comment(
                "Knockback between two karts, as a fraction of the original kart-to-kart knockback",
                "(1.0 = original, 0.5 = half). Knockback and damage against mobs and players are not affected.")
            .defineInRange("kartCollisionKnockbackFactor", 0.5D, 0.0D, 1.0D);
        // Under-rev mode multiplies the default by 4, giving 0.12 per tick. From the under-rev top
        // speed of about 0.35, the kart then stops in roughly 3 ticks.
        COAST_DECELERATION = builder.comment(
                "3.1: speed lost per tick when no accelerator key is held (max forward speed is 1.15):",
                "0.03 = about 1.9 s to stop from full speed (3.0: 0.04, 1.4 s). Multiplied by 4 in under-rev mode.")
            .defineInRange("coastDeceleration", 0.03D, 0.005D, 0.2D);
        // From 1.15, the default 0.08 per tick stops the kart in about 14.4 ticks. That is the 0.7
        // s quoted above, versus about 38 ticks when coasting at 0.03.
        BRAKE_DECELERATION = builder.comment(
                "3.1: speed lost per tick when braking with the key opposite to the direction of travel:",
                "0.08 = about 0.7 s to stop from full speed. Braking is never weaker than releasing the accelerator.")
            .defineInRange("brakeDeceleration", 0.08D, 0.005D, 0.5D);
        // define gives a boolean with no range, so the file accepts only true or false here.
        STEER_WHILE_COASTING = builder.comment("3.1: the kart can steer without holding an accelerator key, as long as it is still moving.")
            .define("steerWhileCoasting", true);
        builder.pop();

        builder.push("drift");
        // The upper bound equals the stated max forward speed, so no setting can make drifting
        // impossible at full speed. The default 0.85 is about 74 percent of top speed.
        DRIFT_MIN_SPEED = builder.comment("Minimum speed to start a drift (max forward speed is 1.15).")
            .defineInRange("driftMinSpeed", 0.85D, 0.0D, 1.15D);
        DRIFT_LEVEL_1_TICKS = builder.comment("Drift time (ticks, 20 = 1 second) needed to reach charge level 1, 2 and 3.",
                "Releasing the drift key at level 1+ gives a boost.")
            .defineInRange("driftLevel1Ticks", 20, 1, 1200);
        // builder.comment applies only to the next define, so this key and the level 3 key get no
        // comment of their own in the file. Each of the three levels is range-checked on its own
        // against 1 to 1200.
        DRIFT_LEVEL_2_TICKS = builder.defineInRange("driftLevel2Ticks", 40, 1, 1200);
        DRIFT_LEVEL_3_TICKS = builder.defineInRange("driftLevel3Ticks", 60, 1, 1200);
        // With the stated max forward speed of 1.15, the default 1.3 allows about 1.495 during a
        // boost.
        BOOST_SPEED_MULTIPLIER = builder.comment("Max speed multiplier during a boost.")
            .defineInRange("boostSpeedMultiplier", 1.3D, 1.0D, 3.0D);
        // Defaults of 15, 30 and 45 ticks give boosts of 0.75 s, 1.5 s and 2.25 s. A 0 is allowed
        // and means that level gives no boost time.
        BOOST_LEVEL_1_TICKS = builder.comment("Boost duration (ticks) for drift levels 1, 2 and 3.")
            .defineInRange("boostLevel1Ticks", 15, 0, 1200);
        BOOST_LEVEL_2_TICKS = builder.defineInRange("boostLevel2Ticks", 30, 0, 1200);
        BOOST_LEVEL_3_TICKS = builder.defineInRange("boostLevel3Ticks", 45, 0, 1200);
        builder.pop();

        builder.push("fuel");
        // Using the figures above at full speed, the default 2.0 burns 2.3 fuel per tick. A full
        // tank of 16000 then lasts about 6957 ticks, roughly 5.8 minutes, and one coal's 500 lasts
        // about 217 ticks.
        FUEL_CONSUMPTION = builder.comment(
                "Fuel consumed per tick, multiplied by the current speed (1.15 at full speed).",
                "A full tank holds 16000 fuel; one coal gives 500.")
            .defineInRange("fuelConsumption", 2.0D, 0.0D, 100.0D);
        UNDER_REV_SPEED_FACTOR = builder.comment(
                "Under-rev mode (empty tank): the kart keeps driving slowly instead of stopping.",
                "Max forward speed when the tank is empty, as a fraction of the normal max speed.",
                "Default 0.3043 (= 0.35 / 1.15, the historical behaviour).")
            .defineInRange("underRevSpeedFactor", 0.30434782608695654D, 0.0D, 1.0D);
        builder.pop();

        builder.push("wheels");
        // The default 1.0 leaves green-wheel steering identical to unglued steering, and only the
        // turn-in bonus below changes it.
        GRIP_STEERING_MULTIPLIER = builder.comment("Green wheels (Create's Super Glue): steering multiplier (no glue: 1.0, never changed).")
            .defineInRange("gripSteeringMultiplier", 1.0D, 0.0D, 3.0D);
        GRIP_TURN_IN_BONUS = builder.comment(
                "Green wheels: extra steering at the start of a turn (0.6 = +60% on the first tick),",
                "fading out over gripTurnInTicks ticks of steering to the same side.")
            .defineInRange("gripTurnInBonus", 0.6D, 0.0D, 3.0D);
        GRIP_TURN_IN_TICKS = builder.comment("Green wheels: duration (ticks) of the turn-in bonus.")
            .defineInRange("gripTurnInTicks", 10, 1, 200);
        // The factor is the fraction of speed kept per tick. After 3 ticks, 0.8 keeps 0.512 of the
        // speed, while the unglued 0.2 keeps only 0.008.
        GRIP_WATER_SPEED_FACTOR = builder.comment("Green wheels: speed kept each tick under water (no glue: 0.2). 0.8 = about 4x faster on the bottom.")
            .defineInRange("gripWaterSpeedFactor", 0.8D, 0.2D, 0.95D);
        // Multiplies steering, so with the default rotationStrength of 3.75 blue wheels turn about
        // 3.0 degrees per tick.
        ICE_STEERING_MULTIPLIER = builder.comment("Blue wheels (Super Ice): steering multiplier (not applied while drifting).")
            .defineInRange("iceSteeringMultiplier", 0.8D, 0.0D, 3.0D);
        // Read as a share reached per tick, 0.12 leaves 0.88 of the gap each tick. After 10 ticks
        // about 28 percent of the gap remains, which is the sliding feel. At 1.0 the gap closes at
        // once.
        ICE_GRIP = builder.comment(
                "Blue wheels: grip, the share of the wanted velocity reached each tick (1.0 = no sliding).",
                "0.12 slides like ice. Not applied under water.")
            .defineInRange("iceGrip", 0.12D, 0.02D, 1.0D);
        ICE_DRIFT_ROTATION_MULTIPLIER = builder.comment("Blue wheels: drift rotation multiplier (1.0 = normal drift).")
            .defineInRange("iceDriftRotationMultiplier", 1.0D, 0.0D, 3.0D);
        // The lower bound of 1.0 means green wheels can never coast farther than unglued wheels.
        // At the default 1.5 with coastDeceleration 0.03, the slowdown is 0.045 per tick, about
        // 1.3 s from full speed.
        GRIP_DECELERATION_FACTOR = builder.comment("Green wheels: multiplier of the slowdown when the accelerator is released (1.0 = like without glue).")
            .defineInRange("gripDecelerationFactor", 1.5D, 1.0D, 4.0D);
        // At 0.25 with coastDeceleration 0.03, the slowdown is 0.0075 per tick, about 153 ticks
        // (7.7 s) from 1.15. The 0.05 floor keeps the slowdown above zero.
        ICE_DECELERATION_FACTOR = builder.comment(
                "Blue wheels: multiplier of the slowdown when the accelerator is released (1.0 = like without glue,",
                "0.25 = four times gentler). Active braking (back key) is scaled the same way.")
            .defineInRange("iceDecelerationFactor", 0.25D, 0.05D, 1.0D);
        ICE_SPIN_ENABLED = builder.comment(
                "Blue wheels: with no accelerator held, the left and right keys spin the kart on itself (its glide is",
                "not changed; accelerating again drives towards the new heading). Not while drifting or under water.")
            .define("iceSpinEnabled", true);
        // With the defaults, a spin turns at the same 3.75 degrees per tick as normal steering,
        // and 0.0 effectively disables spinning while keeping iceSpinEnabled true.
        ICE_SPIN_RATE = builder.comment("Blue wheels: spin speed, as a multiplier of the normal steering speed.")
            .defineInRange("iceSpinRate", 1.0D, 0.0D, 3.0D);
        ICE_SPIN_WHEN_STOPPED = builder.comment("Blue wheels: the kart can also spin on the spot when fully stopped.")
            .define("iceSpinWhenStopped", true);
        // With 99 durability and the default cost of 4, one item covers 25 applications, the last
        // one breaking it. 0 means no wear, and 99 uses the whole item at once.
        GLUE_DURABILITY_COST = builder.comment("Durability used by one application of glue on a kart by hand (Super Glue and Super Ice have 99).")
            .defineInRange("glueDurabilityCost", 4, 0, 99);
        // Boolean with default false, so without an edited file an applicator drops empty.
        APPLICATOR_KEEPS_GLUE = builder.comment("If true, a Glue Applicator picked up or broken keeps its glue; if false, it drops empty.")
            .define("applicatorKeepsGlue", false);
        builder.pop();

        // The spec holds only values defined before build(), so every define must come before this
        // line.
        SERVER_SPEC = builder.build();
        // Every getter funnels through one of the three get overloads, chosen by the handle's
        // type. An int, double or boolean getter must therefore wrap a handle of the matching
        // kind.
        SOURCE = new ConfigCreateKart.Source() {
            @Override
            public double acceleration() {
                return get(ACCELERATION);
            }

            @Override
            public double brakingFactor() {
                return get(BRAKING_FACTOR);
            }

            @Override
            public double rotationStrength() {
                return get(ROTATION_STRENGTH);
            }

            @Override
            public double driftRotationStrength() {
                return get(DRIFT_ROTATION_STRENGTH);
            }

            @Override
            public double maxUpStep() {
                return get(MAX_UP_STEP);
            }

            @Override
            public double kartCollisionKnockbackFactor() {
                return get(KART_COLLISION_KNOCKBACK_FACTOR);
            }

            @Override
            public double driftMinSpeed() {
                return get(DRIFT_MIN_SPEED);
            }

            @Override
            public int driftLevel1Ticks() {
                return get(DRIFT_LEVEL_1_TICKS);
            }

            @Override
            public int driftLevel2Ticks() {
                return get(DRIFT_LEVEL_2_TICKS);
            }

            @Override
            public int driftLevel3Ticks() {
                return get(DRIFT_LEVEL_3_TICKS);
            }

            @Override
            public double boostSpeedMultiplier() {
                return get(BOOST_SPEED_MULTIPLIER);
            }

            @Override
            public int boostLevel1Ticks() {
                return get(BOOST_LEVEL_1_TICKS);
            }

            @Override
            public int boostLevel2Ticks() {
                return get(BOOST_LEVEL_2_TICKS);
            }

            @Override
            public int boostLevel3Ticks() {
                return get(BOOST_LEVEL_3_TICKS);
            }

            @Override
            public double fuelConsumption() {
                return get(FUEL_CONSUMPTION);
            }

            @Override
            public double underRevSpeedFactor() {
                return get(UNDER_REV_SPEED_FACTOR);
            }

            @Override
            public double gripSteeringMultiplier() {
                return get(GRIP_STEERING_MULTIPLIER);
            }

            @Override
            public double gripTurnInBonus() {
                return get(GRIP_TURN_IN_BONUS);
            }

            @Override
            public int gripTurnInTicks() {
                return get(GRIP_TURN_IN_TICKS);
            }

            @Override
            public double gripWaterSpeedFactor() {
                return get(GRIP_WATER_SPEED_FACTOR);
            }

            @Override
            public double iceSteeringMultiplier() {
                return get(ICE_STEERING_MULTIPLIER);
            }

            @Override
            public double iceGrip() {
                return get(ICE_GRIP);
            }

            @Override
            public double iceDriftRotationMultiplier() {
                return get(ICE_DRIFT_ROTATION_MULTIPLIER);
            }

            @Override
            public double gripDecelerationFactor() {
                return get(GRIP_DECELERATION_FACTOR);
            }

            @Override
            public double iceDecelerationFactor() {
                return get(ICE_DECELERATION_FACTOR);
            }

            @Override
            public boolean iceSpinEnabled() {
                return get(ICE_SPIN_ENABLED);
            }

            @Override
            public double iceSpinRate() {
                return get(ICE_SPIN_RATE);
            }

            @Override
            public boolean iceSpinWhenStopped() {
                return get(ICE_SPIN_WHEN_STOPPED);
            }

            @Override
            public int glueDurabilityCost() {
                return get(GLUE_DURABILITY_COST);
            }

            @Override
            public boolean applicatorKeepsGlue() {
                return get(APPLICATOR_KEEPS_GLUE);
            }

            @Override
            public double coastDeceleration() {
                return get(COAST_DECELERATION);
            }

            @Override
            public double brakeDeceleration() {
                return get(BRAKE_DECELERATION);
            }

            @Override
            public boolean steerWhileCoasting() {
                return get(STEER_WHILE_COASTING);
            }
        };
    }

    private NeoForgeServerConfig() {
    }

    private static int get(ModConfigSpec.IntValue value) {
        // isLoaded() is checked on every read, so the same getter returns the default before the
        // server config loads and the file value afterwards. value.get() is never reached on an
        // unloaded spec.
        return SERVER_SPEC.isLoaded() ? value.get() : value.getDefault();
    }

    private static double get(ModConfigSpec.DoubleValue value) {
        // The default returned here is the literal passed to defineInRange; for example, iceGrip
        // gives 0.12 before load.
        return SERVER_SPEC.isLoaded() ? value.get() : value.getDefault();
    }

    private static boolean get(ModConfigSpec.BooleanValue value) {
        // Same fallback for booleans: steerWhileCoasting, for example, reads true until the spec
        // is loaded.
        return SERVER_SPEC.isLoaded() ? value.get() : value.getDefault();
    }
}
