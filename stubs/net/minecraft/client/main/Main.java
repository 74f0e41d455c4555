package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_310;
import net.minecraft.class_312;
import net.minecraft.class_332;
import net.minecraft.class_437;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Stand-in for the game with Fabric Loader: loads the mods from their fabric.mod.json and applies their mixins, then
 * reads one command a line, and after each runs one client tick and draws one frame.
 */
public class Main {

	/** Handlers injected at the head of a method, by its (unique, intermediary) name. */
	private static final Map<String, List<Method>> HEAD_INJECTS = new HashMap<>();
	private static final class_312 MOUSE = new class_312();

	public static void main(String[] args) throws Exception {
		load();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null; ) {
			try {
				run(line);
			} catch (IllegalArgumentException | IndexOutOfBoundsException e) {
				System.out.println("unknown command: " + line);
			}
		}
	}

	public static void load() throws Exception {
		JsonObject mod = read("fabric.mod.json");
		for (JsonElement config : mod.getAsJsonArray("mixins")) {
			JsonObject mixins = read(config.getAsString());
			// Only each config's client list and only HEAD injections apply, unlike Mixin, which
			// also applies the common mixins list and other points.
			for (JsonElement mixin : mixins.getAsJsonArray("client")) {
				String name = mixins.get("package").getAsString() + "." + mixin.getAsString();
				for (Method handler : Class.forName(name).getDeclaredMethods()) {
					Inject inject = handler.getAnnotation(Inject.class);
					if (inject == null || !inject.at()[0].value().equals("HEAD")) continue;
					handler.setAccessible(true);
					for (String target : inject.method()) HEAD_INJECTS.computeIfAbsent(target, k -> new ArrayList<>()).add(handler);
				}
			}
		}
		// Only client entrypoints run, unlike Fabric Loader, which runs main entrypoints first.
		for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
			((ClientModInitializer) Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance()).onInitializeClient();
		}
	}

	private static JsonObject read(String resource) {
		return JsonParser.parseReader(new InputStreamReader(Main.class.getResourceAsStream("/" + resource), StandardCharsets.UTF_8)).getAsJsonObject();
	}

	public static void injectHead(String method, Object... args) throws ReflectiveOperationException {
		for (Method handler : HEAD_INJECTS.getOrDefault(method, List.of())) {
			Object[] all = Arrays.copyOf(args, args.length + 1);
			all[args.length] = new CallbackInfo(method, false);
			// Each handler runs on a new instance of its mixin class, not on the targeted object
			// as Mixin does.
			handler.invoke(handler.getDeclaringClass().getDeclaredConstructor().newInstance(), all);
		}
	}

	public static void run(String line) throws Exception {
		class_310 client = class_310.method_1551();
		String[] word = line.trim().split("\\s+");
		double[] n = Arrays.stream(word).skip(1).mapToDouble(Double::parseDouble).toArray();
		switch (word[0]) {
			case "join" -> client.field_1724 = new Object();
			case "move" -> MOUSE.method_1600(0, n[0], n[1]);
			case "click" -> MOUSE.method_1601(0, 0, 1, 0);
			case "key" -> KeyBindingHelper.KEYS.stream().filter(key -> key.code == n[0]).forEach(key -> key.presses++);
			case "drag" -> {
				class_437 screen = client.field_1755;
				MOUSE.method_1601(0, 0, 1, 0);
				MOUSE.method_1600(0, n[2], n[3]);
				if (screen != null) {
					screen.method_25402(n[0], n[1], 0);
					screen.method_25403(n[2], n[3], 0, n[2] - n[0], n[3] - n[1]);
					screen.method_25406(n[2], n[3], 0);
				}
			}
			case "esc" -> client.method_1507(null);
			case "f1" -> client.field_1690.field_1842 = !client.field_1690.field_1842;
			case "wait" -> Thread.sleep((long) (n[0] * 1000));
			default -> throw new IllegalArgumentException(line);
		}
		ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(client));
		System.out.println("-- " + line);
		class_332 ctx = new class_332();
		HudRenderCallback.EVENT.listeners.forEach(listener -> listener.onHudRender(ctx, null));
		if (client.field_1755 != null) {
			if (client.field_1755.method_25421()) System.out.println("game paused");
			client.field_1755.method_25394(ctx, 0, 0, 0);
		}
	}
}
