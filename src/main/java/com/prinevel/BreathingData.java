/*
 * Models one player's breath as a meter that drains by one per tick, plus the phases IDLE,
 * INHALING and INHALED. tryStartInhale begins a charge, tick counts it, tryCompleteInhale promotes
 * it to INHALED once enough ticks have passed, and tryExhale then refills the meter.
 * shouldApplyDamage paces damage once the meter is empty.
 */
package com.prinevel;

/**
 * Stores mutable breathing state for a player.
 */
public class BreathingData {

    public static final int MAX_METER = 100;
    public static final int INHALE_TICKS_REQUIRED = 40; // ~2 seconds
    /**
     * An inhale left unreleased for 100 ticks (40 + 60) falls back to IDLE in tick.
     */
    public static final int INHALE_TIMEOUT = INHALE_TICKS_REQUIRED + 60;
    public static final int DAMAGE_INTERVAL = 20; // ticks between damage

    private int meter = MAX_METER;
    private BreathingPhase phase = BreathingPhase.IDLE;
    private int inhalingTicks;
    private int damageCooldown;

    public int getMeter() {
        return meter;
    }

    public void setMeter(int meter) {
        this.meter = Math.max(0, Math.min(MAX_METER, meter));
    }

    public BreathingPhase getPhase() {
        return phase;
    }

    public void setPhase(BreathingPhase phase) {
        this.phase = phase;
    }

    public int getInhalingTicks() {
        return inhalingTicks;
    }

    public void setInhalingTicks(int inhalingTicks) {
        this.inhalingTicks = inhalingTicks;
    }

    public int getDamageCooldown() {
        return damageCooldown;
    }

    public void setDamageCooldown(int damageCooldown) {
        this.damageCooldown = damageCooldown;
    }

    public void tick() {
        if (phase == BreathingPhase.INHALING) {
            inhalingTicks++;
            // The counter is incremented first, so the fallback happens on the tick it reaches
            // 101.
            if (inhalingTicks > INHALE_TIMEOUT) {
                phase = BreathingPhase.IDLE;
                inhalingTicks = 0;
            }
        }

        // From full, the meter hits 0 after 100 ticks, and it keeps draining while inhaling.
        meter--;
        if (meter < 0) {
            meter = 0;
        }
    }

    public boolean shouldApplyDamage() {
        // Any nonzero meter clears the cooldown, so counting restarts each time breath runs out
        // again.
        if (meter > 0) {
            damageCooldown = 0;
            return false;
        }

        damageCooldown++;
        // With an empty meter this returns true on every 20th call: the 20th, 40th, and so on.
        if (damageCooldown >= DAMAGE_INTERVAL) {
            damageCooldown = 0;
            return true;
        }
        return false;
    }

    public boolean tryStartInhale() {
        if (phase == BreathingPhase.IDLE) {
            phase = BreathingPhase.INHALING;
            inhalingTicks = 0;
            return true;
        }
        return false;
    }

    public boolean tryCompleteInhale() {
        // Releasing before 40 counted ticks aborts back to IDLE and loses the charge; calls in
        // other phases change nothing.
        if (phase == BreathingPhase.INHALING && inhalingTicks >= INHALE_TICKS_REQUIRED) {
            phase = BreathingPhase.INHALED;
            inhalingTicks = 0;
            return true;
        }
        if (phase == BreathingPhase.INHALING) {
            phase = BreathingPhase.IDLE;
            inhalingTicks = 0;
        }
        return false;
    }

    public boolean tryExhale() {
        if (phase == BreathingPhase.INHALED) {
            meter = MAX_METER;
            phase = BreathingPhase.IDLE;
            damageCooldown = 0;
            return true;
        }
        return false;
    }

    public void reset() {
        meter = MAX_METER;
        phase = BreathingPhase.IDLE;
        inhalingTicks = 0;
        damageCooldown = 0;
    }
}
