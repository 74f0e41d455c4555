/*
 * Draws a three-line AFK status panel at the HudConfig position each frame and, while AFK, a large
 * pulsing centered banner with the current AFK time. All values are read fresh from the AfkTracker
 * singleton on every call, and the tick-counter argument is never read, which is why the move
 * screen can pass null.
 */
package com.welrinia.afkanalyzer.hud;

import com.welrinia.afkanalyzer.AfkTracker;
import com.welrinia.afkanalyzer.HudConfig;

import java.math.RoundingMode;
import java.text.DecimalFormat;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

@Environment(EnvType.CLIENT)
public class AfkHudRenderer {

    private static final int LH = 10;
    private static final int PAD = 4;

    private static final int C_GREEN  = 0xFF55FF55;
    private static final int C_RED    = 0xFFFF5555;
    private static final int C_WHITE  = 0xFFFFFFFF;
    private static final int C_GRAY   = 0xFFAAAAAA;
    private static final int C_BG     = 0x88000000;

    public void render(class_332 ctx, class_9779 tc) {
        class_310 mc = class_310.method_1551();
        // Nothing is drawn when mc.field_1724 is null or mc.field_1690.field_1842 is set.
        if (mc.field_1724 == null || mc.field_1690.field_1842) return;

        AfkTracker t = AfkTracker.getInstance();
        HudConfig cfg = HudConfig.getInstance();
        boolean afk = t.isAfk();

        DecimalFormat df = new DecimalFormat("0.0");
        // HALF_UP formats 12.25 as "12.3", where the default HALF_EVEN would give "12.2".
        df.setRoundingMode(RoundingMode.HALF_UP);

        String dot    = afk ? "● AFK " : "● ";
        int dotColor  = afk ? C_RED : C_GREEN;
        String idle   = "Idle: " + AfkTracker.formatTime(t.getIdleMs());
        String total  = "Session AFK: " + AfkTracker.formatTime(t.getTotalAfkMs())
                        + " (" + df.format(t.getAfkPercent()) + "%)";
        String events = "AFK events: " + t.getAfkEventCount();

        // Measure widest line
        int maxW = 0;
        // The dot and idle text share the first row, so they are measured as one string.
        for (String s : new String[]{ dot + idle, total, events }) {
            int w = mc.field_1772.method_1727(s);
            if (w > maxW) maxW = w;
        }

        int x = cfg.getHudX(), y = cfg.getHudY();
        // With a widest line of 100 px, bgW is 112 and bgH is 38, since three 10 px lines plus 4
        // px padding above and below.
        int bgW = maxW + PAD * 2 + 4;
        int bgH = LH * 3 + PAD * 2;

        // The background starts 2 px up and left of the text origin and spans to the far corner at
        // x + bgW, y + bgH.
        ctx.method_25294(x - 2, y - 2, x + bgW, y + bgH, C_BG);

        int dotW = mc.field_1772.method_1727(dot);
        ctx.method_51439(mc.field_1772, class_2561.method_43470(dot),          x,         y,            dotColor, true);
        // The idle text starts right after the measured dot width, so the colored dot and the
        // white text read as one line.
        ctx.method_51439(mc.field_1772, class_2561.method_43470(idle),          x + dotW,  y,            C_WHITE, true);
        ctx.method_51439(mc.field_1772, class_2561.method_43470(total),         x,         y + LH,       C_GRAY, true);
        ctx.method_51439(mc.field_1772, class_2561.method_43470(events),        x,         y + LH * 2,   C_GRAY, true);

        // The positive check skips the overlay in the instant a span has just started.
        if (afk && t.getCurrentAfkMs() > 0) {
            renderOverlay(ctx, mc, t.getCurrentAfkMs());
        }
    }

    private void renderOverlay(class_332 ctx, class_310 mc, long ms) {
        int sw = mc.method_22683().method_4486();
        int cy = mc.method_22683().method_4502() / 2 - 20;
        String title = "★  AFK  ★";
        String time  = AfkTracker.formatTime(ms);

        // The color flips every 600 ms: times 1200 to 1799 give an even quotient and red, the next
        // 600 ms give orange.
        long pulse = (System.currentTimeMillis() / 600L) % 2L;
        int titleCol = pulse == 0 ? C_RED : 0xFFFFAA00;

        // A translucent band spans the full width from 14 px above to 28 px below the banner
        // center.
        ctx.method_25294(0, cy - 14, sw, cy + 28, 0x66000000);

        ctx.method_51448().method_22903();
        // The text is drawn at double scale, so its drawn width is twice the measured width;
        // subtracting the full measured width therefore centers it.
        ctx.method_51448().method_46416(sw / 2.0f - mc.field_1772.method_1727(title), cy - 8, 0);
        ctx.method_51448().method_22905(2, 2, 1);
        ctx.method_51439(mc.field_1772, class_2561.method_43470(title), 0, 0, titleCol, true);
        // Popping after each scaled draw keeps the translate and scale from leaking into the next
        // text or later HUD drawing.
        ctx.method_51448().method_22909();

        ctx.method_51448().method_22903();
        ctx.method_51448().method_46416(sw / 2.0f - mc.field_1772.method_1727(time), cy + 12, 0);
        ctx.method_51448().method_22905(2, 2, 1);
        ctx.method_51439(mc.field_1772, class_2561.method_43470(time), 0, 0, C_WHITE, true);
        ctx.method_51448().method_22909();
    }
}
