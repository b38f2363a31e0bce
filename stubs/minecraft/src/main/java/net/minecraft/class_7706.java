// Stand-in for Minecraft's ItemGroups.
package net.minecraft;

import java.util.*;

public final class class_7706 {
	private static final class_5321<class_2378<ItemGroup>> REGISTRY = class_5321.ofRegistry(class_2960.method_60656("item_group"));
	public static final class_5321<ItemGroup> field_40197 = key("functional_blocks");
	public static final class_5321<ItemGroup> field_40202 = key("combat");
	public static final class_5321<ItemGroup> field_40205 = key("spawn_eggs");
	/**
	 * Lists only three item groups, where Minecraft defines many more tabs.
	 */
	public static final List<class_5321<ItemGroup>> ALL = List.of(field_40197, field_40202, field_40205);

	private static class_5321<ItemGroup> key(String id) { return class_5321.method_29179(REGISTRY, class_2960.method_60656(id)); }

	/** Stand-in for Minecraft's ItemGroup. */
	public record ItemGroup(class_5321<ItemGroup> key) {}

	/** Stand-in for Minecraft's ItemGroup.Entries: the stacks a tab lists. */
	public static final class Entries {
		public final List<class_1799> stacks = new ArrayList<>();

		public void method_45421(class_1935 item) { stacks.add(new class_1799(item)); }
	}
}
