// Stand-in for Fabric API's ItemTooltipCallback.
package net.fabricmc.fabric.api.client.item.v1;

import java.util.List;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.*;

public interface ItemTooltipCallback {
	Event<ItemTooltipCallback> EVENT = Event.create(l -> (s, c, t, lines) -> l.forEach(cb -> cb.getTooltip(s, c, t, lines)));

	void getTooltip(class_1799 stack, TooltipContext context, TooltipContext.Type type, List<class_2561> lines);
}
