// Stand-in for Minecraft's EntityAttributes.
package net.minecraft;

public final class class_5134 {
	public static final class_6880<EntityAttribute> field_23716 = class_6880.of(new EntityAttribute("generic.max_health", 20));
	public static final class_6880<EntityAttribute> field_23717 = class_6880.of(new EntityAttribute("generic.follow_range", 32));
	public static final class_6880<EntityAttribute> field_23719 = class_6880.of(new EntityAttribute("generic.movement_speed", .7));
	public static final class_6880<EntityAttribute> field_23721 = class_6880.of(new EntityAttribute("generic.attack_damage", 2));
}
