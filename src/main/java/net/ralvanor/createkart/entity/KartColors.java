/*
 * Maps a kart color name to its kart item and to the RGB tint used for its particles. Both lookups
 * are string switches over the same fifteen dye names plus red.
 */
package net.ralvanor.createkart.entity;

import net.minecraft.world.item.Item;
import net.minecraft.world.phys.Vec3;
import net.ralvanor.createkart.init.ModItems;

public final class KartColors {
    private KartColors() {
    }

    /**
     * Any name outside the fifteen cases, including "red" and unknown strings, returns the red
     * kart item. A null color throws NullPointerException from the string switch.
     */
    public static Item kartItem(String color) {
        return switch (color) {
            case "white" -> ModItems.KART_WHITE.get();
            case "light_gray" -> ModItems.KART_LIGHT_GRAY.get();
            case "gray" -> ModItems.KART_GRAY.get();
            case "black" -> ModItems.KART_BLACK.get();
            case "brown" -> ModItems.KART_BROWN.get();
            case "orange" -> ModItems.KART_ORANGE.get();
            case "yellow" -> ModItems.KART_YELLOW.get();
            case "lime" -> ModItems.KART_LIME.get();
            case "green" -> ModItems.KART_GREEN.get();
            case "cyan" -> ModItems.KART_CYAN.get();
            case "light_blue" -> ModItems.KART_LIGHT_BLUE.get();
            case "blue" -> ModItems.KART_BLUE.get();
            case "purple" -> ModItems.KART_PURPLE.get();
            case "magenta" -> ModItems.KART_MAGENTA.get();
            case "pink" -> ModItems.KART_PINK.get();
            default -> ModItems.KART_RED.get();
        };
    }

    /**
     * Components are red, green and blue from 0 to 1, and every entry has at least 0.3 in each
     * channel. Here "red" has its own case and unknown names give white, whereas in kartItem
     * unknown names give the red item.
     */
    public static Vec3 particleRgb(String color) {
        return switch (color) {
            case "white" -> new Vec3(1.0D, 1.0D, 1.0D);
            case "light_gray" -> new Vec3(0.8D, 0.8D, 0.8D);
            case "gray" -> new Vec3(0.6D, 0.6D, 0.6D);
            case "black" -> new Vec3(0.3D, 0.3D, 0.3D);
            case "brown" -> new Vec3(0.8D, 0.6D, 0.5D);
            case "orange" -> new Vec3(1.0D, 0.8D, 0.6D);
            case "yellow" -> new Vec3(1.0D, 1.0D, 0.6D);
            case "lime" -> new Vec3(0.7D, 1.0D, 0.7D);
            case "green" -> new Vec3(0.6D, 1.0D, 0.6D);
            case "cyan" -> new Vec3(0.6D, 1.0D, 1.0D);
            case "light_blue" -> new Vec3(0.7D, 0.8D, 1.0D);
            case "blue" -> new Vec3(0.6D, 0.6D, 1.0D);
            case "purple" -> new Vec3(0.8D, 0.6D, 1.0D);
            case "magenta" -> new Vec3(1.0D, 0.6D, 1.0D);
            case "pink" -> new Vec3(1.0D, 0.7D, 0.8D);
            case "red" -> new Vec3(1.0D, 0.6D, 0.6D);
            default -> new Vec3(1.0D, 1.0D, 1.0D);
        };
    }
}
