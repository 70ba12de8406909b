// Stand-in for Minecraft's DamageSources (stubs/, see README): the damage sources the mod deals.
package net.minecraft.world.damagesource;

public class DamageSources {

    /** drown */
    public DamageSource m_269063_() {
        return new DamageSource("drown");
    }
}
