// Stand-in for Mojang's InputConstants: the real game cannot be had here.
package com.mojang.blaze3d.platform;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class InputConstants {
    public static final int KEY_SPACE = 32;
    public static final int KEY_A = 65;
    public static final int KEY_D = 68;
    public static final int KEY_H = 72;
    public static final int KEY_S = 83;
    public static final int KEY_W = 87;

    private InputConstants() {
    }

    public enum Type {
        KEYSYM;

        private final Map<Integer, Key> keys = new HashMap<>();

        public Key getOrCreate(int value) {
            return keys.computeIfAbsent(value, v -> new Key("key.keyboard." + keyName(v)));
        }
    }

    /**
     * Only space, letters and digits get a name here; the game also names other keys, such as the
     * arrows and shifts, which here keep their number.
     */
    private static String keyName(int value) {
        if (value == KEY_SPACE) {
            return "space";
        }
        if ((value >= 'A' && value <= 'Z') || (value >= '0' && value <= '9')) {
            return String.valueOf((char) value).toLowerCase(Locale.ROOT);
        }
        return String.valueOf(value);
    }

    public static final class Key {
        private final String name;

        private Key(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
