// Stand-in for Minecraft's ItemEntity.
package net.minecraft;

public class ItemEntity extends class_1297 {
	private class_1799 stack = class_1799.field_8037;

	public ItemEntity(class_1299<? extends ItemEntity> type, class_1937 world) { super(type, world); }

	public class_1799 getStack() { return stack; }
	public void setStack(class_1799 stack) { this.stack = stack; }

	/**
	 * No tracked data is registered; Minecraft tracks the stack here, while this stub keeps it in
	 * a plain field.
	 */
	@Override protected void method_5693(class_2945.class_9222 builder) {}
	@Override protected void method_5652(class_2487 nbt) { nbt.method_10566("Item", stack.toNbt()); }
	@Override protected void method_5749(class_2487 nbt) { stack = class_1799.fromNbt(nbt.method_10562("Item")); }
	@Override public class_2561 getName() { return stack.method_7960() ? super.getName() : stack.getName(); }
}
