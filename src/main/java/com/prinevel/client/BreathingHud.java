/*
 * Draws the breath and blink meters as a client GUI overlay, reading only the ClientBreathingState
 * and ClientBlinkingState statics. The breath bar sits 55 pixels above the screen bottom with a
 * charge strip under it while inhaling; the blink bar sits just above it, with a status line above
 * that. An empty blink meter adds pulsing red screen edges, and a running blink animation darkens
 * the whole screen.
 */
package com.prinevel.client;

import com.prinevel.BlinkingData;
import com.prinevel.BreathingData;
import com.prinevel.BreathingPhase;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = com.prinevel.BreathingMod.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class BreathingHud {

    private static final int BAR_WIDTH = 100;
    private static final int BAR_HEIGHT = 6;
    private static final int BAR_BG = 0xCC202020;
    private static final int BAR_BORDER = 0xFF000000;
    private static final int BAR_FILL_OK = 0xFF66CCFF;
    private static final int BAR_FILL_LOW = 0xFFFF6666;
    private static final int CHARGE_FILL = 0xFFFFCC33;
    private static final int BLINK_FILL_OK = 0xFFAA88FF;
    private static final int BLINK_FILL_LOW = 0xFFFF6666;

    public static final IGuiOverlay OVERLAY = (gui, graphics, partialTick, screenWidth, screenHeight) -> {
        Minecraft mc = Minecraft.m_91087_();
        // Nothing is drawn when f_91074_ is null or f_91066_.f_92062_ is set.
        if (mc.f_91074_ == null || mc.f_91066_.f_92062_) {
            return;
        }
        // Also skipped when either m_7500_ or m_5833_ returns true.
        if (mc.f_91074_.m_7500_() || mc.f_91074_.m_5833_()) {
            return;
        }

        int meter = ClientBreathingState.getMeter();
        BreathingPhase phase = ClientBreathingState.getPhase();
        int zTicks = ClientBreathingState.getZHeldTicks();
    int blinkMeter = ClientBlinkingState.getMeter();
    int blinkAnim = ClientBlinkingState.getAnimationTicks();

        int x = (screenWidth - BAR_WIDTH) / 2;
        int y = screenHeight - 55;

        // The border is one pixel larger on every side than the background drawn next.
        graphics.m_280509_(x - 1, y - 1, x + BAR_WIDTH + 1, y + BAR_HEIGHT + 1, BAR_BORDER);
        graphics.m_280509_(x, y, x + BAR_WIDTH, y + BAR_HEIGHT, BAR_BG);

        // Scales the 0-100 meter to the 100-pixel width, so meter 37 gives 37 px; values of 25 or
        // less switch to the red fill.
        int fillWidth = (int) Math.round((meter / (double) BreathingData.MAX_METER) * BAR_WIDTH);
        int color = meter <= 25 ? BAR_FILL_LOW : BAR_FILL_OK;
        if (fillWidth > 0) {
            graphics.m_280509_(x, y, x + fillWidth, y + BAR_HEIGHT, color);
        }

        if (phase == BreathingPhase.INHALING) {
            // ClientEvents caps zTicks at 40, so 20 held ticks give a 50-pixel strip and a full
            // charge spans the bar.
            int chargeWidth = (int) Math.round((zTicks / (double) BreathingData.INHALE_TICKS_REQUIRED) * BAR_WIDTH);
            int chargeY = y + BAR_HEIGHT + 2;
            graphics.m_280509_(x, chargeY, x + chargeWidth, chargeY + 3, CHARGE_FILL);
        }

        // Ten pixels above the breath bar: its 6-pixel height plus a 4-pixel gap.
        int blinkBarY = y - BAR_HEIGHT - 4;
        graphics.m_280509_(x - 1, blinkBarY - 1, x + BAR_WIDTH + 1, blinkBarY + BAR_HEIGHT + 1, BAR_BORDER);
        graphics.m_280509_(x, blinkBarY, x + BAR_WIDTH, blinkBarY + BAR_HEIGHT, BAR_BG);

        int blinkFillWidth = (int) Math.round((blinkMeter / (double) BlinkingData.MAX_METER) * BAR_WIDTH);
        int blinkColor = blinkMeter <= 25 ? BLINK_FILL_LOW : BLINK_FILL_OK;
        if (blinkFillWidth > 0) {
            graphics.m_280509_(x, blinkBarY, x + blinkFillWidth, blinkBarY + BAR_HEIGHT, blinkColor);
        }

        MutableComponent message = null;
        // Phase messages take priority. In other phases, a low breath meter is reported before a
        // low blink meter, and nothing shows when both are above 25.
        switch (phase) {
            case INHALING -> message = Component.m_237115_("breathing.hud.inhaling");
            case INHALED -> message = Component.m_237115_("breathing.hud.exhale_ready");
            default -> {
                if (meter <= 25) {
                    message = Component.m_237115_("breathing.hud.low_meter");
                } else if (blinkMeter <= 25) {
                    message = Component.m_237115_("breathing.hud.blink_low");
                }
            }
        }

        if (message != null) {
            int textWidth = mc.f_91062_.m_92852_(message);
            int textX = (screenWidth - textWidth) / 2;
            int textY = blinkBarY - 12;
            RenderSystem.enableBlend();
            graphics.m_280614_(mc.f_91062_, message, textX, textY, 0xFFFFFFFF, true);
            RenderSystem.disableBlend();
        }

        // Pulsing red screen edges while the blink meter is empty
        if (blinkMeter == 0) {
            // The sine argument advances 0.25 per unit of m_46467_ plus partialTick, a period of
            // about 25 units; with f_91073_ null it stays at 0.
            float time = (mc.f_91073_ == null ? 0f : mc.f_91073_.m_46467_() + partialTick) * 0.25f;
            float pulse = 0.35f + 0.25f * (float) Math.sin(time);
            // The pulse runs from 0.10 to 0.60, giving alpha of about 26 to 153; the mask keeps it
            // within one byte before the shift.
            int alpha = Math.round(pulse * 255.0f) & 0xFF;
            int edge = (alpha << 24) | 0xCC2222;
            int edgeSize = 18;
            // The top and bottom strips span the full width, and the side strips fill only the
            // space between them, so corners are not drawn twice.
            graphics.m_280509_(0, 0, screenWidth, edgeSize, edge);
            graphics.m_280509_(0, screenHeight - edgeSize, screenWidth, screenHeight, edge);
            graphics.m_280509_(0, edgeSize, edgeSize, screenHeight - edgeSize, edge);
            graphics.m_280509_(screenWidth - edgeSize, edgeSize, screenWidth, screenHeight - edgeSize, edge);
        }

        // Fading black overlay for the blink animation
        if (blinkAnim > 0) {
            // Subtracting partialTick smooths the fade between ticks: blinkAnim 4 with partialTick
            // 0.5 gives 0.875, an alpha of 193 out of the 220 maximum, over black.
            float progress = (blinkAnim - partialTick) / BlinkingData.BLINK_ANIMATION_TICKS;
            progress = Math.max(0.0f, Math.min(1.0f, progress));
            int alpha = Math.round(progress * 220.0f) & 0xFF;
            int overlay = (alpha << 24);
            RenderSystem.enableBlend();
            graphics.m_280509_(0, 0, screenWidth, screenHeight, overlay);
            RenderSystem.disableBlend();
        }
    };

    @SubscribeEvent
    public static void register(RegisterGuiOverlaysEvent event) {
        event.registerAboveAll("breathing_meter", OVERLAY);
    }

    private BreathingHud() {
    }
}
