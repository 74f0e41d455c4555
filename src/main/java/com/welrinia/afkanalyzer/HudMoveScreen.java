/*
 * Provides a screen where the HUD panel is dragged to a new position stored in HudConfig. A press
 * inside the outlined box starts a drag and records where in the box it was grabbed. Each drag
 * event moves the stored position, clamped to the screen, and releasing ends the drag. Hit
 * testing, outline and clamping use the fixed W by H size, not the width the renderer measures.
 */
package com.welrinia.afkanalyzer;

import com.welrinia.afkanalyzer.hud.AfkHudRenderer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class HudMoveScreen extends class_437 {

	private final AfkHudRenderer renderer;
	private boolean dragging = false;
	private int dragOffX, dragOffY;

	private static final int W = 160, H = 36;

	public HudMoveScreen(AfkHudRenderer renderer) {
		super(class_2561.method_43470("Move HUD"));
		this.renderer = renderer;
	}

	@Override
	public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
		super.method_25394(ctx, mouseX, mouseY, delta);
		// The dim fill is drawn before the panel so the HUD stays fully visible above it.
		ctx.method_25294(0, 0, this.field_22789, this.field_22790, 0x88000000);
		ctx.method_25300(this.field_22793,
			"Drag the HUD  ·  ESC to save", this.field_22789 / 2, this.field_22790 - 20, 0xFFAAAAAA);

		// The renderer does not use the tick counter, so null is passed
		renderer.render(ctx, null);

		int x = HudConfig.getInstance().getHudX();
		int y = HudConfig.getInstance().getHudY();
		// The outline sits 2 px outside the panel box, matching the hit margin used when pressing.
		ctx.method_49601(x - 2, y - 2, W + 4, H + 4, 0xFFFFFF00);
	}

	@Override
	public boolean method_25402(double mx, double my, int button) {
		int x = HudConfig.getInstance().getHudX();
		int y = HudConfig.getInstance().getHudY();
		// The test includes the 2 px margin on every side, so pressing on the yellow outline also
		// starts a drag.
		if (mx >= x - 2 && mx <= x + W + 2 && my >= y - 2 && my <= y + H + 2) {
			dragging = true;
			// The grab offset keeps the same point of the panel under the cursor during the drag
			// instead of snapping its corner to the cursor.
			dragOffX = (int) mx - x;
			dragOffY = (int) my - y;
		}
		return super.method_25402(mx, my, button);
	}

	@Override
	public boolean method_25403(double mx, double my, int button, double dx, double dy) {
		if (dragging) {
			int newX = (int) mx - dragOffX;
			int newY = (int) my - dragOffY;
			// Clamping keeps the whole W by H box on screen: with a width of 427, x stays within 0
			// to 267.
			newX = Math.max(0, Math.min(this.field_22789 - W, newX));
			newY = Math.max(0, Math.min(this.field_22790 - H, newY));
			HudConfig.getInstance().setHudPos(newX, newY);
		}
		return super.method_25403(mx, my, button, dx, dy);
	}

	@Override
	public boolean method_25406(double mx, double my, int button) {
		// Releasing any button ends the drag, even a release outside the panel.
		dragging = false;
		return super.method_25406(mx, my, button);
	}

	@Override
	public boolean method_25421() { return false; }
}
