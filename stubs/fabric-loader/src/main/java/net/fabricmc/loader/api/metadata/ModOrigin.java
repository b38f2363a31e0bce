// Stand-in for Fabric Loader: where a mod was loaded from (its jar or folder).
package net.fabricmc.loader.api.metadata;

import java.nio.file.Path;
import java.util.List;

public interface ModOrigin {
	List<Path> getPaths();
}
