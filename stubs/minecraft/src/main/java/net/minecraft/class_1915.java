// Stand-in for Minecraft's Merchant.
package net.minecraft;

public interface class_1915 {
	class_1657 method_8257();
	void method_8259(class_1657 customer);
	class_1916 method_8264();
	int method_19269();
	class_3414 method_18010();
	void trade(class_1914 offer);
	boolean isClient();
}
