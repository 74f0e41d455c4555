/*
 * Unlike the game, opening a screen calls no init.
 */
package net.minecraft;

/** Stand-in for Minecraft's client. */
public class class_310 {

	private static final class_310 INSTANCE = new class_310();
	public static class_310 method_1551() { return INSTANCE; }

	public Object field_1724;
	public class_437 field_1755;
	public final class_315 field_1690 = new class_315();
	public final class_327 field_1772 = new class_327();

	public class_1041 method_22683() { return new class_1041(); }

	public void method_1507(class_437 screen) {
		if (screen != null) {
			screen.field_22789 = method_22683().method_4486();
			screen.field_22790 = method_22683().method_4502();
			screen.field_22793 = field_1772;
		}
		field_1755 = screen;
	}
}
