// Stand-in for Minecraft's TradeOffer.
package net.minecraft;

import com.mojang.serialization.Codec;

public class class_1914 {
	private static final Codec<class_1792> ITEM = Codec.STRING.xmap(id -> class_7923.field_41178.method_10223(class_2960.of(id)), i -> class_7923.field_41178.method_10221(i).toString());
	private static final Codec<class_1799> STACK = Codec.STRING.xmap(s -> class_1799.fromNbt(class_2487.parse(s)), s -> s.toNbt().toString());
	/**
	 * Only the first buy item, sell stack, uses, max uses, xp and multiplier are stored;
	 * Minecraft's offer also saves a second buy item, a reward flag, special price and demand.
	 */
	public static final Codec<class_1914> CODEC = com.mojang.serialization.codecs.RecordCodecBuilder.create(i -> i.group(
			ITEM.fieldOf("buy").forGetter(o -> o.first.item()),
			Codec.INT.fieldOf("buyCount").forGetter(o -> o.first.count()),
			STACK.fieldOf("sell").forGetter(o -> o.sell),
			Codec.INT.fieldOf("uses").forGetter(o -> o.uses),
			Codec.INT.fieldOf("maxUses").forGetter(o -> o.maxUses),
			Codec.INT.fieldOf("xp").forGetter(o -> o.merchantExperience),
			Codec.FLOAT.fieldOf("priceMultiplier").forGetter(o -> o.priceMultiplier)).apply(i, (item, count, sell, uses, max, xp, mult) -> {
				class_1914 offer = new class_1914(new class_9306(item, count), sell, max, xp, mult);
				offer.uses = uses;
				return offer;
			}));
	private final class_9306 first;
	private final class_1799 sell;
	private final int maxUses, merchantExperience;
	private final float priceMultiplier;
	private int uses;

	public class_1914(class_9306 first, class_1799 sell, int maxUses, int merchantExperience, float priceMultiplier) {
		this.first = first; this.sell = sell; this.maxUses = maxUses; this.merchantExperience = merchantExperience; this.priceMultiplier = priceMultiplier;
	}

	public class_9306 getFirstBuyItem() { return first; }
	public class_1799 getSellItem() { return sell; }
	public int getMerchantExperience() { return merchantExperience; }
	public boolean isDisabled() { return uses >= maxUses; }
	public void use() { uses++; }
	@Override public String toString() { return first.count() + " " + class_7923.field_41178.method_10221(first.item()) + " -> " + sell + (sell.method_57824(class_9334.field_49651) instanceof class_1844 p ? " (" + p + ")" : ""); }
}
