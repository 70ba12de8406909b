/*
 * Static client-side mirror of breathing state: meter and phase for the HUD, plus zHeldTicks and
 * the previous-tick held flag that ClientEvents uses to detect Z key edges and size the charge
 * strip.
 */
package com.prinevel.client;

import com.prinevel.BreathingData;
import com.prinevel.BreathingPhase;

/**
 * Stores client-side breathing data for UI rendering and input tracking.
 */
public final class ClientBreathingState {

    private static int meter = BreathingData.MAX_METER;
    private static BreathingPhase phase = BreathingPhase.IDLE;
    private static int zHeldTicks;
    private static boolean zPreviouslyHeld;

    private ClientBreathingState() {
    }

    public static int getMeter() {
        return meter;
    }

    public static void setMeter(int meter) {
        // Stored as given, with no clamping, unlike BreathingData.setMeter.
        ClientBreathingState.meter = meter;
    }

    public static BreathingPhase getPhase() {
        return phase;
    }

    public static void setPhase(BreathingPhase phase) {
        ClientBreathingState.phase = phase;
    }

    public static int getZHeldTicks() {
        return zHeldTicks;
    }

    public static void setZHeldTicks(int zHeldTicks) {
        ClientBreathingState.zHeldTicks = zHeldTicks;
    }

    public static boolean wasZHeld() {
        return zPreviouslyHeld;
    }

    /**
     * ClientEvents writes this once per tick after its edge checks, so the next tick compares
     * against this tick's key state.
     */
    public static void setZHeld(boolean held) {
        zPreviouslyHeld = held;
    }
}
