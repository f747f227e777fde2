/*
 * Holds the client-side options for the drift camera, drift hint, wheel particles and compact kart
 * assembly behind a swappable Source. The static getters forward every read to the bound source,
 * which is DEFAULTS until bind supplies another.
 */
package net.ralvanor.createkart.client;

public final class ClientConfigCreateKart {
        private ClientConfigCreateKart() {}

        /**
         * Implementers must supply the four drift values, while the last two fall back to true
         * unless overridden.
         */
        public interface Source {
                boolean driftCameraEnabled();

                double driftCameraStrength();

                boolean driftHintEnabled();

                boolean driftHintAlways();

                default boolean wheelParticles() {
                   return true;
                }

                default boolean jeiCompactKartAssembly() {
                   return true;
                }
        }

        public static final boolean DEFAULT_DRIFT_CAMERA_ENABLED = true;
        public static final double DEFAULT_DRIFT_CAMERA_STRENGTH = 1.0;
        public static final boolean DEFAULT_DRIFT_HINT_ENABLED = true;
        public static final boolean DEFAULT_DRIFT_HINT_ALWAYS = false;
        public static final boolean DEFAULT_WHEEL_PARTICLES = true;
        public static final boolean DEFAULT_JEI_COMPACT_KART_ASSEMBLY = true;

        /**
         * Answers the four drift options from the DEFAULT constants; wheelParticles and
         * jeiCompactKartAssembly come from the interface defaults, which also return true.
         */
        public static final Source DEFAULTS = new Source() {
            public boolean driftCameraEnabled() {
               return DEFAULT_DRIFT_CAMERA_ENABLED;
            }

            public double driftCameraStrength() {
               return DEFAULT_DRIFT_CAMERA_STRENGTH;
            }

            public boolean driftHintEnabled() {
               return DEFAULT_DRIFT_HINT_ENABLED;
            }

            public boolean driftHintAlways() {
               return DEFAULT_DRIFT_HINT_ALWAYS;
            }
        };

        private static Source source = DEFAULTS;

        /**
         * Replaces the source for all later reads; passing null makes every getter throw
         * NullPointerException on its next call.
         */
        public static void bind(Source configSource) {
           source = configSource;
        }

        public static boolean driftCameraEnabled() {
           return source.driftCameraEnabled();
        }

        public static boolean driftHintEnabled() {
           return source.driftHintEnabled();
        }

        public static boolean driftHintAlways() {
           return source.driftHintAlways();
        }

        public static boolean wheelParticles() {
           return source.wheelParticles();
        }

        public static boolean jeiCompactKartAssembly() {
           return source.jeiCompactKartAssembly();
        }

        /**
         * Narrows the stored double to float, so a value such as 1.0 reaches callers as 1.0f.
         */
        public static float driftCameraStrength() {
           return (float)source.driftCameraStrength();
        }
}
