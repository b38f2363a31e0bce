// Stand-in for Minecraft's Chunk.
package net.minecraft;

import java.util.*;

public class class_2791 {
	private final class_1923 pos;
	class_2806 status = class_2806.EMPTY;
	private final Map<class_3195, class_3449> starts = new LinkedHashMap<>();

	public class_2791(class_1923 pos) { this.pos = pos; }

	public class_1923 getPos() { return pos; }
	/**
	 * Gives the live map, where Minecraft returns an unmodifiable view.
	 */
	public Map<class_3195, class_3449> method_12016() { return starts; }
	public void setStructureStart(class_3195 structure, class_3449 start) { starts.put(structure, start); }
}
