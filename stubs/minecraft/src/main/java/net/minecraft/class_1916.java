// Stand-in for Minecraft's TradeOfferList.
package net.minecraft;

public class class_1916 extends java.util.ArrayList<class_1914> {
	public static final com.mojang.serialization.Codec<class_1916> field_48850 = class_1914.CODEC.listOf().xmap(l -> { class_1916 list = new class_1916(); list.addAll(l); return list; }, l -> l);
}
