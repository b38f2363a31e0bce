// Stand-in for Minecraft's LivingEntityRenderer.
package net.minecraft;

import java.util.*;

public abstract class LivingEntityRenderer<T extends class_1309, M extends EntityModel<T>> extends EntityRenderer<T> implements class_3883<T, M> {
	protected M field_4737;
	public final List<class_3887<T, M>> features = new ArrayList<>();

	/**
	 * The context and shadow radius are ignored.
	 */
	protected LivingEntityRenderer(class_5617.class_5618 context, M model, float shadowRadius) { field_4737 = model; }

	@Override public M getModel() { return field_4737; }
	public final boolean method_4046(class_3887<T, M> feature) { return features.add(feature); }

	@Override public void method_4054(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertices, int light) {
		matrices.method_22903();
		if (vertices instanceof ClientCommands.Recorder r) r.section("model");
		field_4737.render(matrices, vertices.getBuffer(class_1921.method_23576(method_3931(entity))), light, class_4608.field_21444, -1);
		for (class_3887<T, M> feature : features) {
			if (vertices instanceof ClientCommands.Recorder r) r.section("layer " + switch (feature.getClass().getSimpleName()) {
				case "class_970" -> "armor";
				case "class_989" -> "held item";
				default -> feature.getClass().getSimpleName();
			});
			// Limb swing, head yaw and pitch are passed as 0 here, where Minecraft passes the
			// entity's own values.
			feature.method_4199(matrices, vertices, light, entity, 0, 0, tickDelta, entity.field_6012 + tickDelta, 0, 0);
		}
		matrices.method_22909();
	}
}
