// Stand-in for Minecraft's WorldAccess.
package net.minecraft;

public interface class_1936 extends HeightLimitView {
	class_2680 method_8320(class_2338 pos);
	FluidState method_8316(class_2338 pos);
	boolean method_8652(class_2338 pos, class_2680 state, int flags);
	net.minecraft.server.MinecraftServer method_8503();
	LocalDifficulty method_8404(class_2338 pos);
}
