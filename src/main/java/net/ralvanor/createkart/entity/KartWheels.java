/*
 * Lists the kart tire types and maps both integer ids and stored names back to a type, falling
 * back to NONE when nothing matches.
 */
package net.ralvanor.createkart.entity;

/**
 * Type de pneus du kart.
 */
public enum KartWheels {
    NONE("none"),
    GREEN("green"),
    BLUE("blue");

    /**
     * Ids follow declaration order, so reordering the constants changes what each stored id means:
     * 0 is NONE, 1 GREEN, 2 BLUE.
     */
    private static final KartWheels[] VALUES = values();

    private final String serializedName;

    KartWheels(String serializedName) {
        this.serializedName = serializedName;
    }

    public String serializedName() {
        return serializedName;
    }

    public static KartWheels byId(int id) {
        // Negative or too-large ids, such as 3, give NONE instead of throwing.
        return id >= 0 && id < VALUES.length ? VALUES[id] : NONE;
    }

    public static KartWheels byName(String name) {
        for (KartWheels wheels : VALUES) {
            // A null or unknown name matches no constant, so the loop ends and NONE is returned.
            if (wheels.serializedName.equals(name)) {
                return wheels;
            }
        }
        return NONE;
    }
}
