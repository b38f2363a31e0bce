// Stand-in part of Minecraft's client: the render, tooltip and creative commands.
package net.minecraft;

import java.util.*;

import net.fabricmc.fabric.api.client.rendering.v1.*;

import static net.minecraft.VanillaCommands.*;
import static net.minecraft.class_2170.method_9247;

final class ClientCommands {
	private static final Map<class_1299<?>, EntityRenderer<?>> RENDERERS = new HashMap<>();

	static void register(com.mojang.brigadier.CommandDispatcher<class_2168> d) {
		d.register(method_9247("render").then(targets().executes(c -> { for (class_1297 e : targets(c)) render(c.getSource(), e); return 1; })));
		d.register(method_9247("tooltip").then(word("player").executes(c -> {
			class_1799 stack = PlayerActions.player(c).method_6047();
			// The list starts with only the name, whereas Minecraft adds its own tooltip lines
			// before Fabric's callback runs.
			List<class_2561> lines = new ArrayList<>(List.of(stack.getName()));
			net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback.EVENT.invoker().getTooltip(stack, new TooltipContext(c.getSource().getServer().getRegistryManager()), TooltipContext.Type.BASIC, lines);
			for (class_2561 line : lines) say(c, "[tooltip] " + line.getString());
			return lines.size();
		})));
		d.register(method_9247("creative").executes(c -> {
			for (class_5321<class_7706.ItemGroup> group : class_7706.ALL) {
				// Entries start empty, so only additions show, whereas Minecraft fills each tab
				// with its own items before Fabric's event.
				class_7706.Entries entries = new class_7706.Entries();
				net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents.modifyEntriesEvent(group).invoker().modifyEntries(entries);
				say(c, "[creative] " + group.method_29177() + ": " + String.join(", ", entries.stacks.stream().map(s -> s.method_7909().toString()).toList()));
			}
			return 1;
		}));
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static EntityRenderer<class_1297> renderer(class_1299<?> type) {
		// Renderers are built on first request and then kept, unlike Minecraft, which rebuilds
		// them on each resource reload.
		return (EntityRenderer<class_1297>) RENDERERS.computeIfAbsent(type, t -> {
			class_5617.class_5618 context = new class_5617.class_5618();
			// Players always get the wide-arm renderer here, while Minecraft also keeps a slim one
			// and picks between them by skin.
			EntityRenderer<?> r = t == class_1299.PLAYER ? new class_1007(context, false) : EntityRendererRegistry.FACTORIES.get(t) instanceof class_5617<?> f ? f.create(context) : null;
			if (r instanceof LivingEntityRenderer living)
				LivingEntityFeatureRendererRegistrationCallback.EVENT.invoker().registerRenderers((class_1299) t, living, new LivingEntityFeatureRendererRegistrationCallback.RegistrationHelper() {
					@Override public <T extends class_1309> void register(class_3887<T, ? extends EntityModel<T>> feature) { living.method_4046(feature); }
				}, context);
			return r;
		});
	}

	private static void render(class_2168 source, class_1297 entity) {
		EntityRenderer<class_1297> renderer = renderer(entity.method_5864());
		if (renderer == null) { source.error("No renderer for " + entity.method_5864()); return; }
		Recorder recorder = new Recorder();
		renderer.method_4054(entity, entity.method_36454(), 0, new class_4587(), recorder, 15728880);
		class_2960 texture = renderer.method_3931(entity);
		boolean exists = Thread.currentThread().getContextClassLoader().getResource("assets/" + texture.method_12836() + "/" + texture.method_12832()) != null;
		String line = "Rendered " + name(entity) + ": texture " + texture + (exists ? " (exists)" : " (missing)");
		if (renderer instanceof LivingEntityRenderer<?, ?> living && living.getModel() instanceof class_572<?> model)
			line += ", model " + (model instanceof class_591<?> p && p.slim ? "slim" : "regular") + ", right arm " + pose(model.field_3395) + ", left arm " + pose(model.field_3399);
		source.say(line);
		recorder.sections.remove("model");
		recorder.sections.forEach((layer, drawn) -> source.say("  " + layer + ": " + (drawn.isEmpty() ? "nothing" : String.join("; ", drawn))));
	}

	private static String pose(class_572.class_573 pose) { return switch (pose) { case field_3408 -> "CROSSBOW_HOLD"; case field_3409 -> "EMPTY"; case field_3410 -> "ITEM"; }; }

	/** A vertex consumer provider that records what each layer drew. */
	static final class Recorder implements class_4597 {
		final Map<String, List<String>> sections = new LinkedHashMap<>();
		private List<String> current = new ArrayList<>();

		void section(String name) { current = sections.computeIfAbsent(name, n -> new ArrayList<>()); }
		@Override public VertexConsumer getBuffer(class_1921 layer) { return new VertexConsumer(layer, current); }
	}
}
