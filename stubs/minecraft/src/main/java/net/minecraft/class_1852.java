// Stand-in for Minecraft's SpecialCraftingRecipe.
package net.minecraft;

public abstract class class_1852 implements Recipe<class_9694> {
	private final class_7710 category;

	public class_1852(class_7710 category) { this.category = category; }

	public class_7710 getCategory() { return category; }
}
