/*
 * Tracks no transform, unlike the game's stack.
 */
package net.minecraft;

/** Stand-in for Minecraft's matrix stack: prints each move. */
public class class_4587 {
	public void method_22903() { System.out.println("push"); }
	public void method_46416(float x, float y, float z) { System.out.printf("translate %.1f,%.1f%n", x, y); }
	public void method_22905(float x, float y, float z) { System.out.printf("scale %.1f,%.1f%n", x, y); }
	public void method_22909() { System.out.println("pop"); }
}
