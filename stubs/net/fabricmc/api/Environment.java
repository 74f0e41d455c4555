package net.fabricmc.api;

/** Stand-in for Fabric Loader's marker of client-only code. */
public @interface Environment {
	EnvType value();
}
