/*
 * Drives the mod through the stub game: play() runs commands through Main.run and returns the
 * frames they print. Tracker, config, client and key list are shared statics, so tests measure
 * against values read first and send join before relying on a player.
 */
package com.welrinia.afkanalyzer;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class AfkAnalyzerTest {

	private static final AfkTracker TRACKER = AfkTracker.getInstance();
	private static final HudConfig CONFIG = HudConfig.getInstance();

	@BeforeAll
	static void start() throws Exception {
		Main.load();
		// Five seconds is the floor the tracker enforces, keeping the idle waits short.
		TRACKER.setAfkThresholdSeconds(5);
	}

	private static String play(String... commands) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream frames = new ByteArrayOutputStream();
		System.setOut(new PrintStream(frames, true, UTF_8));
		try {
			for (String command : commands) Main.run(command);
		} finally {
			System.setOut(out);
		}
		return frames.toString(UTF_8);
	}

	@Test
	void startRegistersTheHKeyNamedInTheLanguageFile() throws Exception {
		class_304 key = KeyBindingHelper.KEYS.get(0);
		String lang = new String(getClass().getResourceAsStream("/assets/afkanalyzer/lang/en_us.json").readAllBytes(), UTF_8);
		// 72 is GLFW's key code for H.
		assertEquals(72, key.code);
		assertTrue(lang.contains("\"" + key.name + "\"") && lang.contains("\"" + key.category + "\""));
	}

	@Test
	void idleOverTheThresholdIsOneAfkPeriodWithOverlayEndedByMouseInput() throws Exception {
		play("join", "move 1 1");
		int events = TRACKER.getAfkEventCount();
		long total = TRACKER.getTotalAfkMs();
		// The tick after 5.2 s idle must start one period and draw both the small and the scaled
		// overlay.
		String afk = play("wait 5.2", "wait 0.3");
		assertEquals(events + 1, TRACKER.getAfkEventCount());
		assertTrue(afk.contains("text \"● AFK \"") && afk.contains("scale 2.0,2.0\ntext \"★  AFK  ★\" at 0,0"));
		play("move 2 2");
		assertFalse(TRACKER.isAfk());
		// Needs AFK time counted from before the detecting tick, as only 0.3 s passes after it.
		assertTrue(TRACKER.getTotalAfkMs() >= total + 400);
		play("wait 0.3", "click");
		assertTrue(TRACKER.getIdleMs() < 300);
	}

	@Test
	void thresholdFloorAndTimeFormats() {
		TRACKER.setAfkThresholdSeconds(1);
		// Leaves the threshold at 5, as start() set it.
		assertEquals(5, TRACKER.getAfkThresholdSeconds());
		assertEquals("1:05", AfkTracker.formatTime(65_000));
		assertEquals("1:01:05", AfkTracker.formatTime(3_665_000));
	}

	@Test
	void hudPanelIsDrawnAtItsPositionUnlessHiddenOrWithoutPlayer() throws Exception {
		int x = CONFIG.getHudX(), y = CONFIG.getHudY();
		String hud = play("join", "move 4 4");
		assertTrue(hud.contains("fill " + (x - 2) + "," + (y - 2) + " to "));
		assertTrue(hud.contains("\" at " + x + "," + y + " #FF55FF55\n"));
		assertTrue(hud.contains("text \"Session AFK: ") && hud.contains("text \"AFK events: "));
		assertEquals("-- f1\n", play("f1"));
		play("f1");
		// Without a player a tick draws nothing; later tests send join again.
		class_310.method_1551().field_1724 = null;
		assertEquals("-- click\n", play("click"));
	}

	@Test
	void hOpensTheMoveScreenWhereADragMovesTheHudInsideTheScreenForTheNextStart() throws Exception {
		String screen = play("join", "esc", "key 72");
		assertInstanceOf(HudMoveScreen.class, class_310.method_1551().field_1755);
		// The backdrop fill precedes the hint, and no pause line means the screen does not pause
		// the game.
		assertTrue(screen.contains("Drag the HUD") && screen.contains("frame ") && !screen.contains("paused")
			&& screen.indexOf("#C0101010") < screen.indexOf("Drag the HUD"));
		int x = CONFIG.getHudX(), y = CONFIG.getHudY();
		play("drag " + (x + 200) + " " + (y + 50) + " 0 0");
		assertEquals(List.of(x, y), List.of(CONFIG.getHudX(), CONFIG.getHudY()));
		play("drag " + x + " " + y + " 1000 -50");
		// Dragging the panel far right and above clamps it: 427 screen width minus a 160 wide
		// panel gives 267, and y stops at 0.
		assertEquals(List.of(427 - 160, 0), List.of(CONFIG.getHudX(), CONFIG.getHudY()));
		// Grabbing 1 px inside the corner at 267,0 and releasing at 52,41 leaves the panel at
		// 51,40.
		play("drag 268 1 52 41", "esc");
		assertNull(class_310.method_1551().field_1755);

		for (String saved : new String[] {null, "", "{"}) {
			// Null keeps the dragged position for a fresh JVM; empty or broken JSON gives 10,10,
			// and the file stays broken.
			if (saved != null) Files.writeString(Path.of("config/afkanalyzer.json"), saved);
			Process next = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
				"-cp", System.getProperty("java.class.path"), Main.class.getName()).start();
			next.getOutputStream().write("join\n".getBytes(UTF_8));
			next.getOutputStream().close();
			assertTrue(new String(next.getInputStream().readAllBytes(), UTF_8)
				.contains(saved == null ? " at 51,40 #FF55FF55" : " at 10,10 #FF55FF55"));
		}
	}
}
