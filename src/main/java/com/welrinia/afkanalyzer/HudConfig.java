/*
 * Holds the HUD panel position, loaded once from a JSON file in the config folder when the class
 * initialises and rewritten whole on each change.
 */
package com.welrinia.afkanalyzer;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

@Environment(EnvType.CLIENT)
public class HudConfig {

	private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve(AfkAnalyzerClient.MOD_ID + ".json");
	private static final Gson GSON = new Gson();
	/**
	 * Must follow FILE and GSON, since statics initialise in order and load() reads both.
	 */
	private static final HudConfig INSTANCE = load();
	public static HudConfig getInstance() { return INSTANCE; }

	private int hudX = 10;
	private int hudY = 10;

	private HudConfig() {}

	private static HudConfig load() {
		try {
			HudConfig config = GSON.fromJson(Files.readString(FILE), HudConfig.class);
			// An empty file parses to null; missing, unreadable or malformed files also fall back
			// to 10,10.
			return config != null ? config : new HudConfig();
		} catch (IOException | JsonParseException e) {
			return new HudConfig();
		}
	}

	public int getHudX() { return hudX; }
	public int getHudY() { return hudY; }

	public void setHudPos(int x, int y) {
		hudX = x;
		hudY = y;
		try {
			Files.createDirectories(FILE.getParent());
			Files.writeString(FILE, GSON.toJson(this));
		} catch (IOException e) {
			System.err.println("AFK Analyzer: could not save " + FILE + ": " + e);
		}
	}
}
