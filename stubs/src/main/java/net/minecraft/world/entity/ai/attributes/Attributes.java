// Stand-in for Minecraft's Attributes: the real game cannot be had here.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    /**
     * These have no range clamps, unlike Minecraft's ranged attributes.
     */
    public static final Attribute MAX_HEALTH = new Attribute(20.0D);
    public static final Attribute MOVEMENT_SPEED = new Attribute(0.7D);
    public static final Attribute ARMOR = new Attribute(0.0D);
    public static final Attribute ATTACK_DAMAGE = new Attribute(2.0D);
    public static final Attribute FOLLOW_RANGE = new Attribute(32.0D);
    public static final Attribute KNOCKBACK_RESISTANCE = new Attribute(0.0D);
    public static final Attribute STEP_HEIGHT = new Attribute(0.6D);
}
