package net.minecraft;

/** Stand-in for Minecraft's render tick counter: the mod does not use it. */
public interface class_9779 {}
