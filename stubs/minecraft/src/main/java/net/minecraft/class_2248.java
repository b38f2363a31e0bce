// Stand-in for Minecraft's Block.
package net.minecraft;

public class class_2248 extends class_4970 implements class_1935 {
	private final class_2680 defaultState = new class_2680(this);

	public class_2248(class_2251 settings) { super(settings); }

	public class_2680 method_9564() { return defaultState; }
	/**
	 * The item is found by looking up the block's own id in the item registry, so any item with
	 * the same id counts; Minecraft maps each block to its block item instead.
	 */
	public class_1792 asItem() { return class_7923.field_41178.method_10223(class_7923.field_41175.method_10221(this)) instanceof class_1792 item ? item : class_1802.AIR; }
	public String getTranslationKey() { class_2960 id = class_7923.field_41175.method_10221(this); return id == null ? "block.unregistered" : id.toTranslationKey("block"); }
	public class_2561 getName() { return class_2561.method_43471(getTranslationKey()); }
	public class_1269 onUse(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) { return method_55766(state, world, pos, player, hit); }
	@Override public String toString() { return String.valueOf(class_7923.field_41175.method_10221(this)); }
}
