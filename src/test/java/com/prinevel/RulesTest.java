/*
 * Drives BreathingData, BlinkingData and the blink sync packet directly, with no game, pinning the
 * boundaries the JobsTest scenarios depend on: the inhale window and timeout, how often damage and
 * the blink effect come at zero, and how a sync treats a running animation.
 */
package com.prinevel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.prinevel.client.ClientBlinkingState;
import com.prinevel.network.S2CBlinkSyncPacket;

import net.minecraftforge.network.NetworkEvent;

import org.junit.jupiter.api.Test;

/**
 * The rules the jobs rest on: windows, timeouts, intervals and the blink sync.
 */
class RulesTest {

    /**
     * Advances the breath clock by calling tick once per tick.
     */
    private static void tick(BreathingData data, int ticks) {
        for (int i = 0; i < ticks; i++) {
            data.tick();
        }
    }

    @Test
    void inhaleCompletesFromItsWindowAndTimesOutPastIt() {
        BreathingData data = new BreathingData();
        assertTrue(data.tryStartInhale());
        // One tick short of the requirement: completing fails and drops the phase back to IDLE
        // rather than leaving it INHALING.
        tick(data, BreathingData.INHALE_TICKS_REQUIRED - 1);
        assertFalse(data.tryCompleteInhale());
        assertEquals(BreathingPhase.IDLE, data.getPhase());

        data.tryStartInhale();
        tick(data, BreathingData.INHALE_TICKS_REQUIRED);
        assertTrue(data.tryCompleteInhale());
        assertEquals(BreathingPhase.INHALED, data.getPhase());
        // A new inhale cannot start while one is held.
        assertFalse(data.tryStartInhale());

        data.reset();
        data.tryStartInhale();
        // INHALE_TIMEOUT ticks still leave it INHALING; one tick more cancels it.
        tick(data, BreathingData.INHALE_TIMEOUT);
        assertEquals(BreathingPhase.INHALING, data.getPhase());
        tick(data, 1);
        assertEquals(BreathingPhase.IDLE, data.getPhase());
    }

    @Test
    void exhaleDoesNothingUnlessInhaled() {
        BreathingData data = new BreathingData();
        data.setMeter(10);
        assertFalse(data.tryExhale());
        data.tryStartInhale();
        // Exhale fails both from IDLE and from INHALING, and the meter stays at 10.
        assertFalse(data.tryExhale());
        assertEquals(10, data.getMeter());
    }

    @Test
    void damageComesEveryIntervalOnlyAtZero() {
        BreathingData data = new BreathingData();
        data.setMeter(0);
        for (int round = 0; round < 2; round++) {
            // At zero, every DAMAGE_INTERVAL-th call is true; with an interval of 20, calls 1 to
            // 19 give false and call 20 gives true, twice over.
            for (int i = 1; i < BreathingData.DAMAGE_INTERVAL; i++) {
                assertFalse(data.shouldApplyDamage());
            }
            assertTrue(data.shouldApplyDamage());
        }
        data.shouldApplyDamage();
        // A call with breath above zero returns false and starts the cooldown over, so the next
        // call at zero is false too.
        data.setMeter(1);
        assertFalse(data.shouldApplyDamage());
        data.setMeter(0);
        assertFalse(data.shouldApplyDamage()); // the cooldown started over
    }

    @Test
    void blinkEffectComesEveryIntervalAndABlinkStartsItOver() {
        BlinkingData data = new BlinkingData();
        data.setMeter(0);
        for (int i = 1; i < BlinkingData.EFFECT_INTERVAL; i++) {
            assertFalse(data.shouldApplyEffect());
        }
        assertTrue(data.shouldApplyEffect());
        data.shouldApplyEffect();
        // A blink restarts the count, so the next EFFECT_INTERVAL - 1 calls at zero are false.
        data.blink();
        data.setMeter(0);
        for (int i = 1; i < BlinkingData.EFFECT_INTERVAL; i++) {
            assertFalse(data.shouldApplyEffect());
        }
    }

    @Test
    void periodicBlinkSyncNeverCutsARunningAnimationShort() {
        NetworkEvent.Context context = new NetworkEvent.Context(null);
        ClientBlinkingState.setAnimationTicks(3);
        // A sync whose animation count is 0 keeps the running count of 3 but still updates the
        // meter.
        new S2CBlinkSyncPacket(60, 0).handle(() -> context);
        assertEquals(3, ClientBlinkingState.getAnimationTicks());
        assertEquals(60, ClientBlinkingState.getMeter());
        // A sync carrying a full animation does set it.
        new S2CBlinkSyncPacket(100, BlinkingData.BLINK_ANIMATION_TICKS).handle(() -> context);
        assertEquals(BlinkingData.BLINK_ANIMATION_TICKS, ClientBlinkingState.getAnimationTicks());
    }
}
