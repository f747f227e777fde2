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
    public static final Key UNKNOWN = Type.KEYSYM.getOrCreate(-1);

    private InputConstants() {
    }

    public enum Type {
        KEYSYM("key.keyboard"),
        SCANCODE("scancode"),
        MOUSE("key.mouse");

        private final String defaultPrefix;
        private final Map<Integer, Key> keys = new HashMap<>();

        Type(String defaultPrefix) {
            this.defaultPrefix = defaultPrefix;
        }

        public Key getOrCreate(int value) {
            Key key = keys.get(value);
            if (key == null) {
                key = new Key(defaultPrefix + "." + keyName(this, value), this, value);
                keys.put(value, key);
            }
            return key;
        }
    }

    private static String keyName(Type type, int value) {
        if (value == -1) {
            return "unknown";
        }
        if (type == Type.KEYSYM) {
            if (value == KEY_SPACE) {
                return "space";
            }
            if ((value >= 'A' && value <= 'Z') || (value >= '0' && value <= '9')) {
                return String.valueOf((char) value).toLowerCase(Locale.ROOT);
            }
        }
        return String.valueOf(value);
    }

    public static final class Key {
        private final String name;
        private final Type type;
        private final int value;

        private Key(String name, Type type, int value) {
            this.name = name;
            this.type = type;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public Type getType() {
            return type;
        }

        public int getValue() {
            return value;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
