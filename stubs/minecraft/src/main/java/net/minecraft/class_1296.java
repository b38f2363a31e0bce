// Stand-in for Minecraft's PassiveEntity.
package net.minecraft;

public abstract class class_1296 extends class_1314 {
	private int breedingAge;

	protected class_1296(class_1299<? extends class_1296> type, class_1937 world) { super(type, world); }

	public abstract class_1296 method_5613(class_3218 world, class_1296 mate);

	public int method_5618() { return breedingAge; }
	public void method_5614(int age) { breedingAge = age; }
	@Override public boolean method_6109() { return breedingAge < 0; }

	@Override public void method_5773() { super.method_5773(); if (!method_37908().field_9236 && method_5805()) breedingAge += Integer.signum(-breedingAge); }

	/**
	 * Only Age is saved here, unlike Minecraft, which also saves ForcedAge.
	 */
	@Override protected void method_5652(class_2487 nbt) { super.method_5652(nbt); nbt.method_10569("Age", breedingAge); }
	@Override protected void method_5749(class_2487 nbt) { super.method_5749(nbt); breedingAge = nbt.method_10550("Age"); }
}
