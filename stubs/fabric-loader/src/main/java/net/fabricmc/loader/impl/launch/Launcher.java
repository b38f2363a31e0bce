// Stand-in for Fabric Loader: the launcher (mods on the class path, Mixin bootstrap, game start).
package net.fabricmc.loader.impl.launch;

import com.llamalad7.mixinextras.MixinExtrasBootstrap;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;

import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.fabricmc.loader.impl.ModEntry;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public final class Launcher {
	private Launcher() {
	}

	public static void main(String[] args) {
		try {
			start(args);
		} catch (Throwable t) {
			System.out.flush();
			(t instanceof InvocationTargetException e ? e.getCause() : t).printStackTrace();
			System.exit(1);
		}
		System.out.flush();
		System.exit(0);
	}

	private static void start(String[] args) throws Exception {
		FabricLoaderImpl loader = FabricLoaderImpl.INSTANCE;
		URL[] urls = new URL[loader.mods.size()];
		for (int i = 0; i < urls.length; i++) urls[i] = url(loader.mods.get(i).path.toFile());
		GameClassLoader game = new GameClassLoader(urls, Launcher.class.getClassLoader());
		StandInMixinService.game = game;

		// Named outright: the service list inside the Mixin jar names LaunchWrapper's service, which
		// breaks the lookup when that jar comes before this one on the class path.
		if (System.getProperty("mixin.service") == null) System.setProperty("mixin.service", StandInMixinService.class.getName());
		MixinBootstrap.init();
		// MixinExtras registers its extensions on the transformer, so it must exist before it starts.
		game.transformer = StandInMixinService.transformerFactory.createTransformer();
		for (ModEntry mod : loader.mods)
			for (String config : mod.mixins) Mixins.addConfiguration(config);
		MixinExtrasBootstrap.init();
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);

		loader.setGameLoader(game);
		Thread.currentThread().setContextClassLoader(game);
		// Every mixin target is loaded now, so a target that misses an injection point stops the start.
		for (String target : mixinTargets(loader, game)) Class.forName(target, false, game);
		Class.forName("net.minecraft.server.Main", false, game).getMethod("main", String[].class).invoke(null, (Object) args);
	}

	/** The classes named by the @Mixin annotations of every mod's mixin configs. */
	private static Set<String> mixinTargets(FabricLoaderImpl loader, ClassLoader game) throws IOException {
		Set<String> targets = new LinkedHashSet<>();
		for (ModEntry mod : loader.mods)
			for (String config : mod.mixins)
				try (InputStream in = game.getResourceAsStream(config)) {
					JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
					for (String list : new String[] {"mixins", "client", "server"})
						if (json.has(list))
							for (JsonElement name : json.getAsJsonArray(list))
								try (InputStream bytes = game.getResourceAsStream((json.get("package").getAsString() + "." + name.getAsString()).replace('.', '/') + ".class")) {
									ClassNode node = new ClassNode();
									new ClassReader(bytes).accept(node, ClassReader.SKIP_CODE);
									for (AnnotationNode a : node.invisibleAnnotations == null ? List.<AnnotationNode>of() : node.invisibleAnnotations)
										if (a.desc.equals("Lorg/spongepowered/asm/mixin/Mixin;"))
											for (int i = 0; i + 1 < a.values.size(); i += 2)
												if (a.values.get(i).equals("value") || a.values.get(i).equals("targets"))
													for (Object v : (List<?>) a.values.get(i + 1))
													targets.add((v instanceof Type t ? t.getClassName() : ((String) v).replace('/', '.')));
								}
				}
		return targets;
	}

	// The same form as the app class loader's URLs, so that getResources can drop duplicates.
	private static URL url(File file) throws IOException {
		return file.getCanonicalFile().toURI().toURL();
	}
}
