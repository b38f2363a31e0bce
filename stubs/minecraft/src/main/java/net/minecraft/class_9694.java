// Stand-in for Minecraft's CraftingRecipeInput.
package net.minecraft;

import java.util.List;

public class class_9694 {
	private final int width, height;
	private final List<class_1799> stacks;

	public class_9694(int width, int height, List<class_1799> stacks) { this.width = width; this.height = height; this.stacks = stacks; }

	public int method_59983() { return stacks.size(); }
	public class_1799 method_59984(int slot) { return stacks.get(slot); }
}
