// Stand-in for Fabric Loader: the loader API (mods, entrypoints, directories).
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.*;

import net.fabricmc.loader.impl.FabricLoaderImpl;

/**
 * Fabric Loader's interface also has isModLoaded, getEnvironmentType and more, which this stub
 * lacks.
 */
public interface FabricLoader {
	static FabricLoader getInstance() {
		return FabricLoaderImpl.INSTANCE;
	}

	Path getConfigDir();

	Path getGameDir();

	boolean isDevelopmentEnvironment();

	Optional<ModContainer> getModContainer(String id);

	Collection<ModContainer> getAllMods();

	<T> List<T> getEntrypoints(String key, Class<T> type);
}
