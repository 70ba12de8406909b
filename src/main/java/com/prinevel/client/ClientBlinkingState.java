/*
 * Client copy of the blink meter and animation counter, read by BreathingHud. ClientEvents counts
 * the animation down each tick and calls triggerLocalBlink on a blink press before sending the
 * packet, so the bar refills and the fade starts at once.
 */
package com.prinevel.client;

import com.prinevel.BlinkingData;

public final class ClientBlinkingState {

    private static int meter = BlinkingData.MAX_METER;
    private static int animationTicks;

    private ClientBlinkingState() {
    }

    public static int getMeter() {
        return meter;
    }

    public static void setMeter(int value) {
        meter = value;
    }

    public static int getAnimationTicks() {
        return animationTicks;
    }

    public static void setAnimationTicks(int ticks) {
        animationTicks = ticks;
    }

    public static void tickAnimation() {
        if (animationTicks > 0) {
            animationTicks--;
        }
    }

    public static void triggerLocalBlink() {
        animationTicks = BlinkingData.BLINK_ANIMATION_TICKS;
        meter = BlinkingData.MAX_METER;
    }
}
