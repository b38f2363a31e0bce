// Stand-in for Minecraft's VillagerEntity.
package net.minecraft;

import java.util.*;

public class class_1646 extends class_1296 implements class_1915 {
	private static final int[] LEVEL_XP = {0, 10, 70, 150, 250};
	private class_3850 villagerData = new class_3850(VillagerType.PLAINS, class_3852.field_17051, 1);
	private int experience;
	private class_1916 offers;
	private class_1657 customer;
	/** The brain's memories, by memory id. */
	public final Map<String, class_2520> memories = new LinkedHashMap<>();
	int breedTicks;

	public class_1646(class_1299<? extends class_1646> type, class_1937 world) { super(type, world); }

	public static class_5132.class_5133 method_26955() { return class_1308.method_26828().method_26868(class_5134.field_23719, .5).method_26868(class_5134.field_23717, 48); }

	@Override protected void method_5693(class_2945.class_9222 builder) { super.method_5693(builder); }

	public class_3850 method_7231() { return villagerData; }
	public void method_7195(class_3850 data) { if (data.method_16924() != villagerData.method_16924()) offers = null; villagerData = data; }
	public void method_19625(int experience) { this.experience = experience; }
	@Override public int method_19269() { return experience; }
	@Override public class_1657 method_8257() { return customer; }
	@Override public void method_8259(class_1657 customer) { this.customer = customer; }
	@Override public class_3414 method_18010() { return class_3417.VILLAGER_YES; }
	@Override public boolean isClient() { return method_37908().field_9236; }
	public void method_16917(class_1916 offers) { this.offers = offers; }

	@Override public class_1916 method_8264() {
		if (offers == null) { offers = new class_1916(); fillRecipes(); }
		return offers;
	}

	/** Adds up to two of the level's trade factories. */
	protected void fillRecipes() {
		List<class_3853.class_1652> factories = new ArrayList<>(class_3853.factories(villagerData.method_16924(), villagerData.method_16925()));
		while (factories.size() > 2) factories.remove(field_5974.method_43048(factories.size()));
		for (class_3853.class_1652 f : factories) { class_1914 offer = f.create(this, field_5974); if (offer != null) offers.add(offer); }
	}

	public void method_19179(class_3218 world) { memories.clear(); breedTicks = 0; }

	@Override public void trade(class_1914 offer) {
		experience += offer.getMerchantExperience();
		int level = villagerData.method_16925();
		// Levels up and adds trades at once, unlike Minecraft, which waits about 40 ticks before
		// raising the level.
		if (level < 5 && experience >= LEVEL_XP[level]) { villagerData = villagerData.method_16920(level + 1); method_8264(); fillRecipes(); }
	}

	/**
	 * Instead of opening Minecraft's trading screen, this stub sets a screen handler and prints
	 * the offers to the server console.
	 */
	@Override protected class_1269 method_5992(class_1657 player, class_1268 hand) {
		if (method_6109() || customer != null) return class_1269.field_5811;
		if (method_8264().isEmpty()) { method_5783(class_3417.VILLAGER_NO, 1, 1); return class_1269.method_29236(method_37908().field_9236); }
		if (!method_37908().field_9236 && player instanceof class_3222 p) {
			method_8259(player);
			p.currentScreenHandler = new class_1728(player, this);
			p.field_13995.console().toPlayer(p.getNameString(), "Trading with " + getName().getString() + ": " + method_8264());
		}
		return class_1269.method_29236(method_37908().field_9236);
	}

	@Override public class_1296 method_5613(class_3218 world, class_1296 mate) { return method_7225(world, mate); }

	public class_1646 method_7225(class_3218 world, class_1296 mate) {
		class_1646 child = class_1299.field_6077.method_5883(world);
		if (child != null) child.method_5943(world, world.method_8404(child.method_24515()), class_3730.field_16466, null);
		return child;
	}

	@Override protected class_2561 method_23315() {
		class_3852 p = villagerData.method_16924();
		return p == class_3852.field_17051 ? super.method_23315() : class_2561.method_43471(method_5864().getTranslationKey() + "." + class_7923.field_41195.method_10221(p).method_12832());
	}

	@Override protected class_3414 method_5994() { return class_3417.VILLAGER_AMBIENT; }
	@Override protected class_3414 method_6011(class_1282 source) { return class_3417.VILLAGER_HURT; }
	@Override protected class_3414 method_6002() { return class_3417.VILLAGER_DEATH; }

	/** The brain steps. */
	@Override protected void method_5958() {
		if (!(method_37908() instanceof class_3218 world)) return;
		class_4257.sense(world, this);
		class_4119.run(world, this);
		class_4109.run(world, this);
		class_4106.run(world, this);
		class_4124.run(world, this);
		class_4111.run(world, this);
	}

	@Override public void method_5773() { super.method_5773(); }

	@Override public void method_5652(class_2487 nbt) {
		super.method_5652(nbt);
		nbt.method_10566("VillagerData", villagerData.toNbt());
		nbt.method_10569("Xp", experience);
		if (offers != null && !offers.isEmpty()) nbt.method_10566("Offers", (class_2520) class_1916.field_48850.encodeStart(class_2509.field_11560, offers).getOrThrow());
		class_2487 brain = new class_2487();
		memories.forEach(brain::method_10566);
		nbt.method_10566("Brain", brain);
	}

	/**
	 * The Brain tag written by method_5652 is not read back, so memories start empty after
	 * loading, unlike Minecraft, which restores them.
	 */
	@Override public void method_5749(class_2487 nbt) {
		super.method_5749(nbt);
		if (nbt.method_10545("VillagerData")) method_7195(class_3850.fromNbt(nbt.method_10562("VillagerData")));
		experience = nbt.method_10550("Xp");
		if (nbt.method_10545("Offers")) offers = class_1916.field_48850.parse(class_2509.field_11560, nbt.method_10580("Offers")).resultOrPartial(e -> {}).orElse(null);
	}
}
