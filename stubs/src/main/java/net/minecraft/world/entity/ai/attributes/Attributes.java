// Stand-in for Minecraft 1.21.1's Attributes (those the mod and the stand-in use), with vanilla defaults.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute ATTACK_DAMAGE = new Attribute("generic.attack_damage", 2.0);
    public static final Attribute FOLLOW_RANGE = new Attribute("generic.follow_range", 32.0);
    public static final Attribute KNOCKBACK_RESISTANCE = new Attribute("generic.knockback_resistance", 0.0);
    public static final Attribute MAX_HEALTH = new Attribute("generic.max_health", 20.0);
    public static final Attribute MOVEMENT_SPEED = new Attribute("generic.movement_speed", 0.7);
    public static final Attribute STEP_HEIGHT = new Attribute("generic.step_height", 0.6);
}
