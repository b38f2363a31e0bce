// Stand-in for Minecraft's MobVisibilityCache.
package net.minecraft;

import java.util.*;

public class MobVisibilityCache {
	private final class_1308 mob;
	private final Map<class_1297, Boolean> seen = new HashMap<>();

	public MobVisibilityCache(class_1308 mob) { this.mob = mob; }

	public boolean method_6369(class_1297 entity) {
		// Only same world and a clear eye-to-eye ray are checked, without the distance cut-off
		// Minecraft applies.
		return seen.computeIfAbsent(entity, e -> e.method_37908() == mob.method_37908() && mob.method_37908().method_17742(
				new class_3959(mob.method_33571(), e.method_33571(), class_3959.class_3960.field_17558, class_3959.class_242.field_1348, mob)).method_17783() == class_239.class_240.field_1333);
	}

	public void clear() { seen.clear(); }
}
