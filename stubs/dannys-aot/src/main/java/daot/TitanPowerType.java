// Stand-in for Danny's AOT's nine shifter powers.
package daot;

public enum TitanPowerType {
	ATTACK("attack"), COLOSSAL("colossal"), ARMORED("armored"), BEAST("beast"), FEMALE("female"),
	WARHAMMER("warhammer"), JAW("jaw"), CART("cart_shifter"), FOUNDING("founder");

	public final String tag;

	TitanPowerType(String tag) { this.tag = tag; }

	public static TitanPowerType byName(String name) { for (TitanPowerType t : values()) if (t.name().equalsIgnoreCase(name) || t.tag.equals(name)) return t; return null; }
}
