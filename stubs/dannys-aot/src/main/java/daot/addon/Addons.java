// Stand-in for Danny's AOT's add-on switches.
package daot.addon;

public final class Addons {
	public static boolean serverWorld;

	public static boolean serverWorld() { return serverWorld; }
}
