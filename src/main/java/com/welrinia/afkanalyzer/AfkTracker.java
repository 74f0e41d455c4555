/*
 * Keeps per-session idle and AFK statistics in one client-wide singleton, driven from two sides.
 * Input hooks call onInput to reset the idle clock and close any open AFK span. The client tick
 * calls tick to open a span once idle time reaches the threshold. The getters derive live values
 * from System.currentTimeMillis, so they change between calls even without input or ticks.
 */
package com.welrinia.afkanalyzer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class AfkTracker {

	private static final AfkTracker INSTANCE = new AfkTracker();
	public static AfkTracker getInstance() { return INSTANCE; }

	private long lastInputTime        = System.currentTimeMillis();
	private boolean isAfk            = false;
	private long afkStartTime         = 0L;
	private long sessionStart         = System.currentTimeMillis();
	private long totalAfkTimeThisSession = 0L;
	private int afkEventCount         = 0;
	private int afkThresholdSeconds = 30;

	private AfkTracker() {}

	public void onInput() {
		long now = System.currentTimeMillis();
		if (isAfk) {
			// Closing a span moves its length into the session total, so getTotalAfkMs stops
			// counting it as live time.
			totalAfkTimeThisSession += (now - afkStartTime);
			isAfk = false;
			afkStartTime = 0L;
		}
		lastInputTime = now;
	}

	public void tick() {
		long now = System.currentTimeMillis();
		if (!isAfk && (now - lastInputTime) >= afkThresholdSeconds * 1000L) {
			isAfk = true;
			// The start is backdated to the moment the threshold was crossed rather than the
			// detecting tick: last input at 0 ms with a 30 s threshold gives a start of 30000 even
			// if the tick runs at 30050, so the idle lead-in is never counted as AFK.
			afkStartTime = lastInputTime + afkThresholdSeconds * 1000L;
			afkEventCount++;
		}
	}

	public long getIdleMs()        { return System.currentTimeMillis() - lastInputTime; }
	public long getCurrentAfkMs()  { return isAfk ? (System.currentTimeMillis() - afkStartTime) : 0L; }
	/**
	 * Adds the closed spans to the currently open one, so the total grows every call while AFK.
	 */
	public long getTotalAfkMs()    { return totalAfkTimeThisSession + (isAfk ? getCurrentAfkMs() : 0L); }
	public long getSessionMs()     { return System.currentTimeMillis() - sessionStart; }

	public float getAfkPercent() {
		long session = getSessionMs();
		if (session == 0) return 0f;
		return (getTotalAfkMs() * 100f) / session;
	}

	public boolean isAfk()                      { return isAfk; }
	public int getAfkEventCount()               { return afkEventCount; }
	public int getAfkThresholdSeconds()         { return afkThresholdSeconds; }
	/**
	 * Values below 5 are raised to 5, so 0 or negative input still gives a 5 s threshold.
	 */
	public void setAfkThresholdSeconds(int s)   { this.afkThresholdSeconds = Math.max(5, s); }

	public static String formatTime(long ms) {
		long s = ms / 1000L;
		long h = s / 3600;
		long m = (s % 3600) / 60;
		long sec = s % 60;
		// Hours appear only when nonzero: 3725000 ms gives "1:02:05", while 65000 ms gives "1:05".
		return h > 0 ? String.format("%d:%02d:%02d", h, m, sec) : String.format("%d:%02d", m, sec);
	}
}
