// Stand-in for Minecraft's RandomSource: the real game cannot be had here.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    static RandomSource create() {
        // Wraps java.util.Random, not the game's generators, and offers no seeded form.
        return new JavaRandom();
    }

    int nextInt(int bound);

    float nextFloat();

    double nextDouble();

    final class JavaRandom implements RandomSource {
        private final Random random = new Random();

        @Override
        public int nextInt(int bound) {
            return random.nextInt(bound);
        }

        @Override
        public float nextFloat() {
            return random.nextFloat();
        }

        @Override
        public double nextDouble() {
            return random.nextDouble();
        }
    }
}
