// Stand-in for Minecraft's MobEntity.
package net.minecraft;

import java.util.*;

public abstract class class_1308 extends class_1309 {
	protected final GoalSelector field_6201 = new GoalSelector();
	private final class_1409 navigation;
	private final LookControl lookControl = new LookControl(this);
	private final MobVisibilityCache visibilityCache = new MobVisibilityCache(this);
	private final Map<class_1304, Float> dropChances = new EnumMap<>(class_1304.class);
	private class_1309 target;
	private boolean persistent, aiDisabled;
	private int ambientSoundChance = -80;

	protected class_1308(class_1299<? extends class_1308> type, class_1937 world) { super(type, world); navigation = new class_1409(this); if (!world.field_9236) method_5959(); }

	public static class_5132.class_5133 method_26828() {
		return new class_5132.class_5133().method_26868(class_5134.field_23717, 16).add(class_5134.field_23716).add(class_5134.field_23719);
	}

	protected void method_5959() {}
	protected void method_5958() {}

	public class_1405 method_5943(class_5425 world, LocalDifficulty difficulty, class_3730 reason, class_1405 data) { return data; }

	public EntityNavigation method_5942() { return navigation; }
	public LookControl method_5988() { return lookControl; }
	public MobVisibilityCache method_5985() { return visibilityCache; }
	public class_1309 method_5968() { return target; }
	public void method_5980(class_1309 target) { this.target = target; }
	public void method_5971() { persistent = true; }
	public boolean method_5987() { return aiDisabled; }
	public void method_5946(class_1304 slot, float chance) { dropChances.put(slot, chance); }

	protected class_3414 method_5994() { return null; }

	@Override public void method_5773() {
		super.method_5773();
		if (method_37908().field_9236 || !method_5805()) return;
		if (field_5974.method_43048(1000) < ambientSoundChance++) { ambientSoundChance = -80; play(method_5994()); }
		if (aiDisabled) return;
		visibilityCache.clear();
		field_6201.tick();
		navigation.tick();
		method_5958();
		lookControl.tick();
	}

	@Override public class_1269 interact(class_1657 player, class_1268 hand) { return method_5992(player, hand); }
	protected class_1269 method_5992(class_1657 player, class_1268 hand) { return class_1269.field_5811; }

	/**
	 * causedByPlayer is ignored here, unlike Minecraft, where equipment with a drop chance of at
	 * most 1 drops only when a player made the kill.
	 */
	@Override protected void method_6099(class_3218 world, class_1282 source, boolean causedByPlayer) {
		for (class_1304 slot : class_1304.values()) {
			class_1799 stack = method_6118(slot);
			if (!stack.method_7960() && field_5974.method_43057() < dropChances.getOrDefault(slot, .085F)) method_5775(stack);
		}
	}

	@Override protected void method_5652(class_2487 nbt) { super.method_5652(nbt); nbt.method_10556("PersistenceRequired", persistent); if (aiDisabled) nbt.method_10556("NoAI", true); }

	@Override protected void method_5749(class_2487 nbt) { super.method_5749(nbt); persistent = nbt.method_10577("PersistenceRequired"); aiDisabled = nbt.method_10577("NoAI"); }
}
