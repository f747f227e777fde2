/*
 * Lists what a tube can hold, each value tied to a KartWheels type and a lowercase serialized
 * name.
 */
package net.ralvanor.createkart.block;

import net.minecraft.util.StringRepresentable;
import net.ralvanor.createkart.entity.KartWheels;

public enum TubeContent implements StringRepresentable {
    EMPTY("empty", KartWheels.NONE),
    GREEN("green", KartWheels.GREEN),
    BLUE("blue", KartWheels.BLUE);

    private final String name;
    private final KartWheels wheels;

    TubeContent(String name, KartWheels wheels) {
        this.name = name;
        this.wheels = wheels;
    }

    public String getSerializedName() {
        return name;
    }

    public KartWheels wheels() {
        return wheels;
    }

    /**
     * NONE and any other wheel type besides GREEN and BLUE map to EMPTY. Passing null throws a
     * NullPointerException from the switch.
     */
    public static TubeContent of(KartWheels wheels) {
        return switch(wheels) {
            case GREEN -> GREEN;
            case BLUE -> BLUE;
            default -> EMPTY;
        };
    }
}
