// Stand-in for Minecraft's MobEffects (stubs/, see README): the effects the mod gives.
package net.minecraft.world.effect;

public final class MobEffects {

    /** MOVEMENT_SLOWDOWN */
    public static final MobEffect f_19597_ = new MobEffect("slowness");
    /** DIG_SLOWDOWN */
    public static final MobEffect f_19599_ = new MobEffect("mining_fatigue");
    /** DARKNESS */
    public static final MobEffect f_216964_ = new MobEffect("darkness");
}
