// Stand-in for Fabric API's ItemGroupEvents: additions to each creative tab.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_5321;
import net.minecraft.class_7706;

public final class ItemGroupEvents {
	private static final Map<class_5321<class_7706.ItemGroup>, Event<ModifyEntries>> EVENTS = new HashMap<>();

	private ItemGroupEvents() {
	}

	public static Event<ModifyEntries> modifyEntriesEvent(class_5321<class_7706.ItemGroup> group) {
		return EVENTS.computeIfAbsent(group, g -> Event.create(l -> e -> l.forEach(c -> c.modifyEntries(e))));
	}

	public interface ModifyEntries {
		void modifyEntries(class_7706.Entries entries);
	}
}
