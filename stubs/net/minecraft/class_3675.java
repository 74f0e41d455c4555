package net.minecraft;

/** Stand-in for Minecraft's input utilities: the key type of a keyboard key. */
public class class_3675 {
	public enum class_307 { field_1668 }
}
