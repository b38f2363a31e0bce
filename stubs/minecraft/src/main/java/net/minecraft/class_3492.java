// Stand-in for Minecraft's StructurePlacementData.
package net.minecraft;

import java.util.*;

public class class_3492 {
	private class_2470 rotation = class_2470.field_11467;
	private class_2338 position = new class_2338(0, 0, 0);
	private boolean ignoreEntities, updateNeighbors;
	private final List<StructureProcessor> processors = new ArrayList<>();

	public class_3492 method_15123(class_2470 rotation) { this.rotation = rotation; return this; }
	public class_3492 method_15119(class_2338 position) { this.position = position; return this; }
	public class_3492 method_15133(boolean ignoreEntities) { this.ignoreEntities = ignoreEntities; return this; }
	public class_3492 method_15131(boolean updateNeighbors) { this.updateNeighbors = updateNeighbors; return this; }
	public class_3492 method_16184(StructureProcessor processor) { processors.add(processor); return this; }
	public class_2470 method_15113() { return rotation; }
	public class_2338 getPosition() { return position; }
	public List<StructureProcessor> getProcessors() { return processors; }
}
