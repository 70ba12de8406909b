package com.prinevel;

/**
 * Blinking meter. Unlike breathing, this meter only depletes passively;
 * it refills by performing a blink (which also triggers a short visual effect).
 */
public class BlinkingData {

    /**
     * Worked numbers: the meter drains one point per tick, so it empties 100 ticks after a blink.
     * While empty, an effect fires every EFFECT_INTERVAL calls to shouldApplyEffect.
     */
    public static final int MAX_METER = 100;
    public static final int BLINK_ANIMATION_TICKS = 4;
    public static final int EFFECT_INTERVAL = 40;

    private int meter = MAX_METER;
    private int animationTicks;
    private int effectCooldown;

    public int getMeter() {
        return meter;
    }

    public void setMeter(int meter) {
        this.meter = Math.max(0, Math.min(MAX_METER, meter));
    }

    public int getAnimationTicks() {
        return animationTicks;
    }

    public void setAnimationTicks(int animationTicks) {
        this.animationTicks = animationTicks;
    }

    /**
     * Drain one tick of the meter and advance any active blink animation.
     */
    public void tick() {
        // Clamped at zero so the meter stays in the 0..MAX_METER range that setMeter enforces.
        meter--;
        if (meter < 0) {
            meter = 0;
        }
        if (animationTicks > 0) {
            animationTicks--;
        }
    }

    /**
     * Perform a manual blink, refilling the meter and starting the blink animation.
     *
     * @return always true.
     */
    public boolean blink() {
        meter = MAX_METER;
        animationTicks = BLINK_ANIMATION_TICKS;
        // Clearing the cooldown makes the first effect after the next empty spell wait a full
        // interval.
        effectCooldown = 0;
        return true;
    }

    /**
     * Decide if the effect should be applied this tick and advance the internal cooldown.
     */
    public boolean shouldApplyEffect() {
        // Any nonzero meter resets the countdown, so effects fire only after 40 consecutive empty
        // calls.
        if (meter > 0) {
            effectCooldown = 0;
            return false;
        }

        effectCooldown++;
        if (effectCooldown >= EFFECT_INTERVAL) {
            effectCooldown = 0;
            return true;
        }
        return false;
    }

    public void reset() {
        meter = MAX_METER;
        animationTicks = 0;
        effectCooldown = 0;
    }
}
