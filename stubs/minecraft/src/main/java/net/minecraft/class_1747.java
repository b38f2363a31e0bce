// Stand-in for Minecraft's BlockItem.
package net.minecraft;

public class class_1747 extends class_1792 {
	private final class_2248 block;

	public class_1747(class_2248 block, class_1793 settings) { super(settings); this.block = block; }

	public class_2248 getBlock() { return block; }
	@Override public String method_7876() { return block.getTranslationKey(); }

	@Override public class_1269 method_7884(class_1838 context) {
		// Always places on top of the clicked block; Minecraft places against the clicked face.
		class_2338 pos = context.getBlockPos().method_10084();
		if (!context.getWorld().method_8320(pos).isAir()) return class_1269.field_5814;
		context.getWorld().method_8652(pos, block.method_9564(), 3);
		if (!context.getPlayer().method_7337()) context.getStack().method_7934(1);
		return class_1269.method_29236(context.getWorld().field_9236);
	}
}
