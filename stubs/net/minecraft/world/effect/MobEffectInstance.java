// Stand-in for Minecraft's MobEffectInstance (stubs/, see README): an effect for a number of ticks.
package net.minecraft.world.effect;

public record MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {

    @Override
    public String toString() {
        return effect + " for " + duration + " ticks";
    }
}
