// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

import java.util.*;

public abstract class class_1309 extends class_1297 {
	private final class_5132 attributes;
	private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
	private float health;
	private boolean dead;
	private int deathTime;

	protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
		super(type, world);
		attributes = class_1299.DEFAULT_ATTRIBUTES.getOrDefault(type, new class_5132.class_5133().build());
		health = getMaxHealth();
	}

	@Override protected void method_5693(class_2945.class_9222 builder) {}

	public double getAttributeValue(class_6880<EntityAttribute> attribute) { return attributes.get(attribute); }
	public float getMaxHealth() { return (float) getAttributeValue(class_5134.field_23716); }
	@Override public boolean method_5805() { return super.method_5805() && health > 0; }

	public class_1799 method_6118(class_1304 slot) { return equipment.getOrDefault(slot, class_1799.field_8037); }
	public void method_5673(class_1304 slot, class_1799 stack) { equipment.put(slot, stack); }
	public class_1799 method_5998(class_1268 hand) { return method_6118(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171); }
	public class_1799 method_6047() { return method_6118(class_1304.field_6173); }
	public void method_6104(class_1268 hand) {}
	public boolean method_6109() { return false; }

	protected class_3414 method_6011(class_1282 source) { return class_3417.GENERIC_HURT; }
	protected class_3414 method_6002() { return class_3417.GENERIC_DEATH; }
	protected void method_6099(class_3218 world, class_1282 source, boolean causedByPlayer) {}

	/**
	 * No armor and no hurt cooldown here, unlike Minecraft, so repeated hits in the same tick each
	 * take full health.
	 */
	@Override public boolean method_5643(class_1282 source, float amount) {
		if (method_37908().field_9236 || dead || !method_5805()) return false;
		health = Math.max(0, health - amount);
		if (health > 0) play(method_6011(source));
		else onDeath(source);
		return true;
	}

	public void onDeath(class_1282 source) {
		if (dead) return;
		dead = true;
		health = 0;
		play(method_6002());
		if (method_37908() instanceof class_3218 world) method_6099(world, source, source.attacker() instanceof class_1657);
	}

	protected void play(class_3414 sound) { if (sound != null) method_5783(sound, 1, 1); }

	@Override public void kill() { method_5643(new class_1282("genericKill", null), Float.MAX_VALUE); }

	/** The dead lie for 20 ticks before they are removed. */
	@Override public void method_5773() { super.method_5773(); if (dead && ++deathTime >= 20) discard(); else if (!method_37908().field_9236) tickMovement(); }

	/** Moves by the velocity and falls onto the block below. */
	protected void tickMovement() {
		class_243 v = getVelocity();
		if (v.method_1025(class_243.field_1353) > 1e-6) setPosition(method_23317() + v.field_1352, method_23318() + v.field_1351, method_23321() + v.field_1350);
		class_2338 below = class_2338.method_49638(method_19538()).method_10074();
		// Falls straight to the next whole block each tick, without Minecraft's accelerating
		// gravity, drag or collision box.
		if (!method_37908().method_8320(below).blocksMovement() && method_23318() > method_37908().method_31607())
			setPosition(method_23317(), Math.floor(method_23318() - 1e-6), method_23321());
		else if (method_37908().method_8320(method_24515()).blocksMovement()) setPosition(method_23317(), Math.floor(method_23318()) + 1, method_23321());
	}

	@Override protected void method_5652(class_2487 nbt) {
		nbt.putFloat("Health", health);
		class_2499 hands = new class_2499(), armor = new class_2499();
		for (class_1304 slot : class_1304.values())
			(slot.method_5925() == class_1304.class_1305.field_6177 ? hands : armor).add(method_6118(slot).toNbt());
		nbt.method_10566("HandItems", hands);
		nbt.method_10566("ArmorItems", armor);
	}

	@Override protected void method_5749(class_2487 nbt) {
		if (nbt.method_10545("Health")) health = nbt.getFloat("Health");
		class_2499 hands = nbt.method_10554("HandItems", class_2520.COMPOUND), armor = nbt.method_10554("ArmorItems", class_2520.COMPOUND);
		int h = 0, a = 0;
		for (class_1304 slot : class_1304.values()) {
			class_2499 list = slot.method_5925() == class_1304.class_1305.field_6177 ? hands : armor;
			int i = slot.method_5925() == class_1304.class_1305.field_6177 ? h++ : a++;
			if (i < list.size()) method_5673(slot, class_1799.fromNbt(list.method_10602(i)));
		}
	}
}
