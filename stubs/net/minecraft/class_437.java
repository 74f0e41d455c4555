package net.minecraft;

/** Stand-in for Minecraft's screen: its size, its text renderer, its background and the handlers a screen overrides. */
public class class_437 {

	public int field_22789, field_22790;
	public class_327 field_22793;

	/**
	 * The title is dropped, unlike Minecraft's screen, which keeps it.
	 */
	protected class_437(class_2561 title) {}

	public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) { ctx.method_25294(0, 0, field_22789, field_22790, 0xC0101010); }
	public boolean method_25402(double x, double y, int button) { return false; }
	public boolean method_25403(double x, double y, int button, double dx, double dy) { return false; }
	public boolean method_25406(double x, double y, int button) { return false; }
	public boolean method_25421() { return true; }
}
