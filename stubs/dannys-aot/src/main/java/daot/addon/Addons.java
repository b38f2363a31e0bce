// Stand-in for Danny's AOT's add-on switches.
package daot.addon;

public final class Addons {
	public static boolean serverWorld;

	private Addons() {
	}

	public static boolean serverWorld() { return serverWorld; }
}
