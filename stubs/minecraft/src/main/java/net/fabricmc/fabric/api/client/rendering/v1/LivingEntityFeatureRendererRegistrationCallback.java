// Stand-in for Fabric API's LivingEntityFeatureRendererRegistrationCallback: fired for each living entity renderer made.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.*;

public interface LivingEntityFeatureRendererRegistrationCallback {
	Event<LivingEntityFeatureRendererRegistrationCallback> EVENT = Event.create(l -> (t, r, h, c) -> l.forEach(cb -> cb.registerRenderers(t, r, h, c)));

	void registerRenderers(class_1299<? extends class_1309> entityType, LivingEntityRenderer<?, ?> entityRenderer, RegistrationHelper registrationHelper, class_5617.class_5618 context);

	interface RegistrationHelper {
		<T extends class_1309> void register(class_3887<T, ? extends EntityModel<T>> featureRenderer);
	}
}
