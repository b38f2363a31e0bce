// Stand-in for Danny's AOT's config.
package daot;

public final class ModConfig {
	private static final ModConfig INSTANCE = new ModConfig();
	public boolean enableVillagesPathsWalls = true;

	public static ModConfig get() { return INSTANCE; }
}
