// Stand-in for Minecraft's VillagerProfession.
package net.minecraft;

import com.google.common.collect.ImmutableSet;

import java.util.function.Predicate;

public record class_3852(String id, Predicate<class_6880<PointOfInterestType>> heldWorkstation, Predicate<class_6880<PointOfInterestType>> acquirableWorkstation,
						 ImmutableSet<class_1792> gatherableItems, ImmutableSet<class_2248> secondaryJobSites, class_3414 workSound) {
	public static final class_3852 field_17051 = register("none");
	public static final class_3852 field_17052 = register("armorer");
	public static final class_3852 field_17053 = register("butcher");
	public static final class_3852 field_17055 = register("cleric");
	public static final class_3852 field_17056 = register("farmer");
	public static final class_3852 field_17057 = register("fisherman");
	public static final class_3852 field_17059 = register("leatherworker");
	public static final class_3852 field_17062 = register("nitwit");
	public static final class_3852 field_17063 = register("shepherd");
	public static final class_3852 field_17064 = register("toolsmith");
	public static final class_3852 field_17065 = register("weaponsmith");

	private static class_3852 register(String id) {
		// Every profession here has workstation tests that always fail, no gatherable items or
		// secondary job sites, and a null work sound; in Minecraft most have a workstation and a
		// work sound.
		return class_2378.method_10230(class_7923.field_41195, class_2960.method_60656(id), new class_3852(id, e -> false, e -> false, ImmutableSet.of(), ImmutableSet.of(), null));
	}

	@Override public String toString() { return String.valueOf(class_7923.field_41195.method_10221(this)); }
}
