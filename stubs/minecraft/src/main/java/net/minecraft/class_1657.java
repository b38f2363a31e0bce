// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

public abstract class class_1657 extends class_1309 {
	private final PlayerInventory inventory = new PlayerInventory();
	private final ItemCooldownManager cooldowns = new ItemCooldownManager();
	private final String name;
	/** 0 survival, 1 creative, 2 adventure, 3 spectator. */
	public int gameMode;

	protected class_1657(class_1937 world, String name) { super(class_1299.PLAYER, world); this.name = name; }

	public String getNameString() { return name; }
	@Override public class_2561 getName() { return class_2561.method_43470(name); }
	public PlayerInventory method_31548() { return inventory; }
	public ItemCooldownManager method_7357() { return cooldowns; }
	public boolean method_7337() { return gameMode == 1; }
	@Override public boolean method_7325() { return gameMode == 3; }
	@Override protected class_3419 getSoundCategory() { return class_3419.field_15248; }
	/**
	 * Ignores the source; Minecraft picks other player hurt sounds for fire, drowning, freezing
	 * and berry bushes.
	 */
	@Override protected class_3414 method_6011(class_1282 source) { return class_3417.PLAYER_HURT; }

	public abstract void method_7353(class_2561 message, boolean overlay);

	@Override public class_1799 method_6118(class_1304 slot) { return slot == class_1304.field_6173 ? inventory.getMainHandStack() : super.method_6118(slot); }
	@Override public void method_5673(class_1304 slot, class_1799 stack) { if (slot == class_1304.field_6173) inventory.setMainHandStack(stack); else super.method_5673(slot, stack); }

	/**
	 * retainOwnership is ignored; Minecraft throws the stack from eye height and can set its
	 * thrower.
	 */
	public ItemEntity method_7328(class_1799 stack, boolean retainOwnership) { return method_5775(stack); }

	@Override public void method_5773() { super.method_5773(); cooldowns.update(); }

	@Override protected void method_5652(class_2487 nbt) {
		super.method_5652(nbt);
		nbt.method_10566("Inventory", inventory.toNbt());
		nbt.method_10569("playerGameType", gameMode);
		nbt.method_10582("Dimension", method_37908().method_27983().method_29177().toString());
	}

	@Override protected void method_5749(class_2487 nbt) {
		super.method_5749(nbt);
		inventory.fromNbt(nbt.method_10554("Inventory", class_2520.COMPOUND));
		gameMode = nbt.method_10550("playerGameType");
	}
}
