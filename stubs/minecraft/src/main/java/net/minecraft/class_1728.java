// Stand-in for Minecraft's MerchantScreenHandler.
package net.minecraft;

public class class_1728 {
	private final class_1915 field_7863;
	private final class_1657 player;

	public class_1728(class_1657 player, class_1915 merchant) { this.player = player; field_7863 = merchant; }

	public class_1915 getMerchant() { return field_7863; }

	/** Pays, gives the result and lets the merchant count the trade. */
	public boolean takeOffer(int index) {
		class_1916 offers = field_7863.method_8264();
		if (index < 0 || index >= offers.size()) return false;
		class_1914 offer = offers.get(index);
		class_9306 price = offer.getFirstBuyItem();
		// Only the first buy item and its base count are charged; Minecraft's offers can add a
		// second item and adjust the price.
		if (offer.isDisabled() || player.method_31548().count(price.item()) < price.count()) return false;
		player.method_31548().remove(price.item(), price.count());
		class_1799 result = offer.getSellItem().copy();
		if (!player.method_31548().method_7394(result)) player.method_7328(result, false);
		offer.use();
		field_7863.trade(offer);
		method_20595();
		return true;
	}

	private void method_20595() {
		if (!field_7863.isClient() && field_7863 instanceof class_1297 entity)
			entity.method_37908().method_43128(null, entity.method_23317(), entity.method_23318(), entity.method_23321(), field_7863.method_18010(), class_3419.field_15254, 1, 1);
	}

	public void close() { field_7863.method_8259(null); }
}
