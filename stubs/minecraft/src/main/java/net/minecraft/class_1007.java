// Stand-in for Minecraft's PlayerEntityRenderer.
package net.minecraft;

public class class_1007 extends LivingEntityRenderer<class_1657, class_591<class_1657>> {
	public class_1007(class_5617.class_5618 context, boolean slim) {
		super(context, new class_591<>(context.method_32167(slim ? class_5602.field_27581 : class_5602.field_27577), slim), .5F);
		method_4046(new class_970<>(this, new class_572<>(context.method_32167(class_5602.field_27579)), new class_572<>(context.method_32167(class_5602.field_27580)), context.method_48481()));
		method_4046(new class_989<>(this, context.method_43338()));
	}

	/**
	 * Always the wide default skin; Minecraft returns the player's own skin.
	 */
	@Override public class_2960 method_3931(class_1657 player) { return class_2960.method_60656("textures/entity/player/wide/steve.png"); }
}
