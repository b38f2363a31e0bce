// Stand-in for Fabric Loader: the common (main) entrypoint interface.
package net.fabricmc.api;

public interface ModInitializer {
	void onInitialize();
}
