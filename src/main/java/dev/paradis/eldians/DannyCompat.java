/*
 * Hashes every regular file behind the dannys-aot mod's origin with SHA-512 and stops startup
 * unless one digest matches SHA512. In a development environment a mismatch is only logged.
 */
package dev.paradis.eldians;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.HexFormat;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;

/** Checks that the installed Danny's AOT JAR matches the supported build by its SHA-512. */
public final class DannyCompat {
    public static final String SHA512 = "7d1f8f676a246f600a3f3bd9995dab9421b437c97a6e129c235fa9c424a913f6c36dda4c14d201dcc86a5f12986bd2f8ee236c3c674bed6ffe5369fd1c0e9664";

    private DannyCompat() {
    }

    public static void verify() {
        try {
            // A missing dannys-aot container throws here, and the catch below rethrows it as an
            // IllegalStateException.
            ModContainer mod = FabricLoader.getInstance().getModContainer("dannys-aot").orElseThrow();
            boolean verified = false;
            for (Path path : mod.getOrigin().getPaths()) {
                // Directory origins are skipped, so they can never count as verified.
                if (!Files.isRegularFile(path))
                    continue;
                MessageDigest digest = MessageDigest.getInstance("SHA-512");
                try (InputStream in = Files.newInputStream(path)) {
                    byte[] buffer = new byte[65536];
                    int n;
                    while ((n = in.read(buffer)) > 0)
                        digest.update(buffer, 0, n);
                }
                // One matching file is enough, and a later file that does not match never clears
                // verified.
                if (SHA512.equals(HexFormat.of().formatHex(digest.digest())))
                    verified = true;
            }
            if (!verified && !FabricLoader.getInstance().isDevelopmentEnvironment())
                throw new IllegalStateException(
                        "Eldian NPCs 0.3.3 requires the official unchanged Danny's AOT 2.5.3 JAR (its metadata is 2.4.1). For Danny's AOT 2.5.2 use Eldian NPCs 0.3.2.");
            EldianNpcs.LOGGER.info("Eldian NPCs: Danny's AOT SHA-512 {}", verified ? "verified" : "development remap");
        } catch (Exception e) {
            // This also wraps the incompatibility exception thrown above, so that message arrives
            // as the cause.
            throw new IllegalStateException("Cannot verify Eldian NPCs compatibility", e);
        }
    }
}
