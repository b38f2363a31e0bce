// Stand-in for Minecraft's SimpleStructurePiece.
package net.minecraft;

public abstract class class_3470 extends StructurePiece {
	protected final String templateIdString;
	protected StructureTemplate template;
	protected class_3492 field_15434;
	protected class_2338 field_15432;

	/**
	 * length is ignored here.
	 */
	public class_3470(class_3773 type, int length, class_3485 manager, class_2960 id, String name, class_3492 placement, class_2338 pos) {
		super(type, box(manager.getTemplateOrBlank(id), placement, pos));
		templateIdString = name;
		template = manager.getTemplateOrBlank(id);
		field_15434 = placement;
		field_15432 = pos;
	}

	public class_3470(class_3773 type, class_2487 nbt, class_3485 manager, java.util.function.Function<class_2960, class_3492> placementFactory) {
		super(type, nbt);
		templateIdString = nbt.method_10558("Template");
		field_15432 = new class_2338(nbt.method_10550("TPX"), nbt.method_10550("TPY"), nbt.method_10550("TPZ"));
		class_2960 id = class_2960.of(templateIdString);
		template = manager.getTemplateOrBlank(id);
		field_15434 = placementFactory.apply(id);
	}

	private static class_3341 box(StructureTemplate template, class_3492 placement, class_2338 pos) {
		class_2338 size = template.size();
		class_2338 a = StructureTemplate.transform(new class_2338(0, 0, 0), placement, pos);
		class_2338 b = StructureTemplate.transform(new class_2338(Math.max(0, size.method_10263() - 1), Math.max(0, size.method_10264() - 1), Math.max(0, size.method_10260() - 1)), placement, pos);
		return class_3341.of(a, b);
	}

	@Override protected void method_14943(class_6625 context, class_2487 nbt) {
		nbt.method_10569("TPX", field_15432.method_10263());
		nbt.method_10569("TPY", field_15432.method_10264());
		nbt.method_10569("TPZ", field_15432.method_10260());
		nbt.method_10582("Template", templateIdString);
	}

	protected abstract void method_15026(String metadata, class_2338 pos, class_5425 world, class_5819 random, class_3341 boundingBox);

	/**
	 * Only template blocks are placed, each run through the processors and clipped to the box;
	 * unlike Minecraft, no entities are spawned and data markers never reach method_15026.
	 */
	@Override public void method_14931(class_5281 world, class_5138 structureAccessor, class_2794 chunkGenerator, class_5819 random, class_3341 box, class_1923 chunkPos, class_2338 pivot) {
		template.blocks().forEach((local, state) -> {
			class_2338 pos = StructureTemplate.transform(local, field_15434, field_15432);
			class_2680 placed = state;
			for (StructureProcessor p : field_15434.getProcessors()) if (placed != null) placed = p.process(placed);
			if (placed != null && box.method_14662(pos)) world.method_8652(pos, placed, 2);
		});
	}
}
