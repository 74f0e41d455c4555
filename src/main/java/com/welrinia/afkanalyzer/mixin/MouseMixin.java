/*
 * Hooks the start of two class_312 methods, one for movement and one for buttons, and reports each
 * call to AfkTracker.onInput before the original handling runs. This resets the idle clock and
 * ends any open AFK span on any mouse activity.
 */
package com.welrinia.afkanalyzer.mixin;

import com.welrinia.afkanalyzer.AfkTracker;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_312;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_312.class)
public class MouseMixin {

	@Inject(method = "method_1600", at = @At("HEAD"))
	private void onMove(long window, double x, double y, CallbackInfo ci) {
		AfkTracker.getInstance().onInput();
	}

	@Inject(method = "method_1601", at = @At("HEAD"))
	private void onClick(long window, int button, int action, int mods, CallbackInfo ci) {
		AfkTracker.getInstance().onInput();
	}
}
