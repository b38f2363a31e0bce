// Stand-in for Fabric Loader: the child-first class loader that defines mod classes through Mixin.
package net.fabricmc.loader.impl.launch;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.*;

import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

final class GameClassLoader extends URLClassLoader {
	static {
		registerAsParallelCapable();
	}

	volatile IMixinTransformer transformer;

	GameClassLoader(URL[] modEntries, ClassLoader parent) {
		super("game", modEntries, parent);
	}

	/**
	 * Classes are loaded child-first: a class found in the mod URLs is transformed by Mixin and
	 * defined here, and only other classes go to the parent. This reverses ClassLoader's default
	 * parent-first order.
	 */
	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		synchronized (getClassLoadingLock(name)) {
			Class<?> c = findLoadedClass(name);
			if (c == null) {
				URL url = findResource(name.replace('.', '/') + ".class");
				if (url == null) return getParent().loadClass(name);
				if (transformer == null) throw new IllegalStateException("Game class " + name + " loaded before the mixin transformer exists");
				byte[] bytes;
				try (InputStream in = url.openStream()) {
					bytes = in.readAllBytes();
				} catch (IOException e) {
					throw new ClassNotFoundException(name, e);
				}
				bytes = transformer.transformClassBytes(name, name, bytes);
				c = defineClass(name, bytes, 0, bytes.length);
			}
			if (resolve) resolveClass(c);
			return c;
		}
	}

	@Override
	public URL getResource(String name) {
		URL url = findResource(name);
		return url != null ? url : getParent().getResource(name);
	}

	@Override
	public Enumeration<URL> getResources(String name) throws IOException {
		Set<String> seen = new HashSet<>();
		List<URL> out = new ArrayList<>();
		for (Enumeration<URL> e : List.of(findResources(name), getParent().getResources(name)))
			while (e.hasMoreElements()) {
				URL url = e.nextElement();
				if (seen.add(url.toString())) out.add(url);
			}
		return Collections.enumeration(out);
	}
}
