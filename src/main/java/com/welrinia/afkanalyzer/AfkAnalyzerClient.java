/*
 * Sets up the client side at startup by registering a key binding, a per-tick callback and a HUD
 * render callback. The tick callback advances the shared AfkTracker and opens a HudMoveScreen on
 * key presses. The single AfkHudRenderer instance is shared by the HUD callback and each move
 * screen, so both draw the same panel from the same HudConfig position.
 */
package com.welrinia.afkanalyzer;

import com.welrinia.afkanalyzer.hud.AfkHudRenderer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_304;
import net.minecraft.class_3675;

@Environment(EnvType.CLIENT)
public class AfkAnalyzerClient implements ClientModInitializer {

	public static final String MOD_ID = "afkanalyzer";

	private final AfkHudRenderer hudRenderer = new AfkHudRenderer();
	private static class_304 moveHudKey;

	@Override
	public void onInitializeClient() {
		// Register H key
		moveHudKey = KeyBindingHelper.registerKeyBinding(new class_304(
			"key.afkanalyzer.movehud",
			class_3675.class_307.field_1668,
			72,
			"category.afkanalyzer"
		));

		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// The tracker only advances while client.field_1724 is set, so no AFK state can start
			// while it is null.
			if (client.field_1724 != null) {
				AfkTracker.getInstance().tick();
			}
			// The loop consumes every press queued since the last tick, so they do not carry over;
			// a screen is opened only while client.field_1755 is null.
			while (moveHudKey.method_1436()) {
				if (client.field_1755 == null) {
					client.method_1507(new HudMoveScreen(hudRenderer));
				}
			}
		});

		// Register HUD render callback
		HudRenderCallback.EVENT.register(hudRenderer::render);
	}
}
