// Stand-in for Minecraft's DamageSource (stubs/, see README): a kind of damage by name.
package net.minecraft.world.damagesource;

public record DamageSource(String msgId) {

    @Override
    public String toString() {
        return msgId;
    }
}
