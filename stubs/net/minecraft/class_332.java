/*
 * Unlike the game's context, each method_51448 call returns a fresh stack.
 */
package net.minecraft;

/** Stand-in for Minecraft's draw context: draws nothing, prints each call it gets. */
public class class_332 {

	public void method_25294(int x1, int y1, int x2, int y2, int color) {
		System.out.printf("fill %d,%d to %d,%d #%08X%n", x1, y1, x2, y2, color);
	}

	public void method_49601(int x, int y, int width, int height, int color) {
		System.out.printf("frame %d,%d size %dx%d #%08X%n", x, y, width, height, color);
	}

	public void method_25300(class_327 renderer, String text, int centreX, int y, int color) {
		System.out.printf("centred text \"%s\" at %d,%d #%08X%n", text, centreX, y, color);
	}

	public void method_51439(class_327 renderer, class_2561 text, int x, int y, int color, boolean shadow) {
		System.out.printf("text \"%s\" at %d,%d #%08X%n", text.text(), x, y, color);
	}

	public class_4587 method_51448() { return new class_4587(); }
}
