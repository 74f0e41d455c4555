package net.fabricmc.loader.api;

import java.nio.file.Path;

/** Stand-in for Fabric Loader: the config folder is "config" in the folder the game runs in. */
public class FabricLoader {

	public static FabricLoader getInstance() { return new FabricLoader(); }

	/**
	 * A relative path, unlike Fabric Loader's config folder under the game directory.
	 */
	public Path getConfigDir() { return Path.of("config"); }
}
