// Stand-in for Minecraft's Path.
package net.minecraft;

import java.util.List;

public class EntityPath {
	private final List<class_2338> nodes;
	private final boolean reaches;
	int index;

	public EntityPath(List<class_2338> nodes, boolean reaches) { this.nodes = nodes; this.reaches = reaches; }

	public int method_38() { return nodes.size(); }
	public class_2338 method_31031(int i) { return nodes.get(i); }
	public boolean method_21655() { return reaches; }
	/**
	 * This is the last node; Minecraft's Path stores the requested target separately.
	 */
	public class_2338 target() { return nodes.getLast(); }
}
