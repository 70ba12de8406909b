// Stand-in for Minecraft's MobEffect (stubs/, see README): an effect by name.
package net.minecraft.world.effect;

public record MobEffect(String name) {

    @Override
    public String toString() {
        return name;
    }
}
