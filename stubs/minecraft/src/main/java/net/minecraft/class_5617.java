// Stand-in for Minecraft's EntityRendererFactory and its Context.
package net.minecraft;

public interface class_5617<T extends class_1297> {
	EntityRenderer<T> create(class_5618 context);

	class class_5618 {
		/**
		 * Builds a fresh humanoid tree named after the layer instead of baking a loaded model for
		 * it.
		 */
		public class_630 method_32167(EntityModelLayer layer) { return class_630.humanoid(layer.id().method_12832() + "#" + layer.name()); }
		public HeldItemRenderer method_43338() { return new HeldItemRenderer(); }
		public BakedModelManager method_48481() { return new BakedModelManager(); }
	}
}
