/*
 * Defines the client config spec on NeoForge and exposes its values through the shared
 * ClientConfigCreateKart.Source interface. The static block builds four sections (camera, hints,
 * particles, jei), each pushed and popped so its keys are grouped under that section in the file.
 * SPEC is built last, after every value is defined. SOURCE reads each value through the spec and
 * falls back to the declared default while the spec is not loaded, so callers can query it before
 * the config file has been read.
 */
package net.ralvanor.createkart.neoforge.config;

import net.neoforged.neoforge.common.ModConfigSpec;
import net.ralvanor.createkart.client.ClientConfigCreateKart;

/** CLIENT-side config via {@link ModConfigSpec}. */
public final class NeoForgeClientConfig {

    /**
     * Loaded once registered as a config; until then isLoaded() is false and SOURCE reports the
     * defaults.
     */
    public static final ModConfigSpec SPEC;
    private static final ModConfigSpec.BooleanValue DRIFT_CAMERA_ENABLED;
    private static final ModConfigSpec.DoubleValue DRIFT_CAMERA_STRENGTH;
    private static final ModConfigSpec.BooleanValue DRIFT_HINT_ENABLED;
    private static final ModConfigSpec.BooleanValue DRIFT_HINT_ALWAYS;
    private static final ModConfigSpec.BooleanValue WHEEL_PARTICLES;
    private static final ModConfigSpec.BooleanValue JEI_COMPACT_KART_ASSEMBLY;

    static {
        // Each push must be matched by a pop before build(), or later keys would nest under the
        // previous section.
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();

        builder.push("camera");
        DRIFT_CAMERA_ENABLED = builder
                .comment("While you drift, your camera follows the rotation of your kart.",
                        "Disable it if moving cameras make you uncomfortable.")
                .define("driftCameraFollow", true);
        DRIFT_CAMERA_STRENGTH = builder
                .comment("How much of the kart rotation the camera follows while drifting.",
                        "1.0 = the kart stays centred, 0.5 = half of the rotation, 0.0 = no effect.")
                .defineInRange("driftCameraStrength", 1.0, 0.0, 1.0);
        builder.pop();

        builder.push("hints");
        DRIFT_HINT_ENABLED = builder
                .comment("Once per game session, the first time you reach drift speed, a short message",
                        "in the action bar reminds you which keys make the kart drift.")
                .define("driftHint", true);
        DRIFT_HINT_ALWAYS = builder
                .comment("Testing aid: show the drift reminder every time you reach drift speed (not only once).")
                .define("driftHintAlways", false);
        builder.pop();

        builder.push("particles");
        WHEEL_PARTICLES = builder
                .comment("3.1: green or blue particles behind the rear wheels of a kart with glued wheels, while it moves.")
                .define("wheelParticles", true);
        builder.pop();

        builder.push("jei");
        JEI_COMPACT_KART_ASSEMBLY = builder
                .comment("3.1: in JEI, show the kart sequenced assembly (11 steps) in Create's category with identical steps grouped",
                        "(5 boxes, e.g. Wheel x4), so that it fits. Ignored when Create JEI Compat is installed.")
                .define("compactKartAssembly", true);
        builder.pop();

        // Built only after every define call, so the spec includes all six values.
        SPEC = builder.build();
    }

    private NeoForgeClientConfig() {}

    /** {@link ClientConfigCreateKart.Source} backed by the NeoForge {@link #SPEC}. */
    public static final ClientConfigCreateKart.Source SOURCE = new ClientConfigCreateKart.Source() {
        @Override public boolean driftCameraEnabled() {
            // get() is meant for a loaded spec, so before loading getDefault() supplies the
            // declared default, true here and 1.0 for strength.
            return SPEC.isLoaded() ? DRIFT_CAMERA_ENABLED.get() : DRIFT_CAMERA_ENABLED.getDefault();
        }
        @Override public double driftCameraStrength() {
            return SPEC.isLoaded() ? DRIFT_CAMERA_STRENGTH.get() : DRIFT_CAMERA_STRENGTH.getDefault();
        }
        @Override public boolean driftHintEnabled() {
            return SPEC.isLoaded() ? DRIFT_HINT_ENABLED.get() : DRIFT_HINT_ENABLED.getDefault();
        }
        @Override public boolean driftHintAlways() {
            return SPEC.isLoaded() ? DRIFT_HINT_ALWAYS.get() : DRIFT_HINT_ALWAYS.getDefault();
        }
        @Override public boolean wheelParticles() {
            return SPEC.isLoaded() ? WHEEL_PARTICLES.get() : WHEEL_PARTICLES.getDefault();
        }
        @Override public boolean jeiCompactKartAssembly() {
            return SPEC.isLoaded()
                    ? JEI_COMPACT_KART_ASSEMBLY.get()
                    : JEI_COMPACT_KART_ASSEMBLY.getDefault();
        }
    };
}
