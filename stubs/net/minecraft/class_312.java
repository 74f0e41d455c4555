package net.minecraft;

import net.minecraft.client.main.Main;

/** Stand-in for Minecraft's mouse handler: its methods only run the mixins injected at their head. */
public class class_312 {

	public void method_1600(long window, double x, double y) throws ReflectiveOperationException {
		Main.injectHead("method_1600", window, x, y);
	}

	public void method_1601(long window, int button, int action, int mods) throws ReflectiveOperationException {
		Main.injectHead("method_1601", window, button, action, mods);
	}
}
