// Stand-in for Minecraft's HeightLimitView.
package net.minecraft;

public interface HeightLimitView {
	int method_31607();
	int method_31600();
}
