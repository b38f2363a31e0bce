// Stand-in for Fabric Loader: a mod version; toString() gives the friendly string.
package net.fabricmc.loader.api;

public interface Version {
	String getFriendlyString();
}
