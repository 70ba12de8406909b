// Stand-in for Minecraft's ServerPlayer (stubs/, see README): the server's player, with health and effects that print.
package net.minecraft.server.level;

import java.util.UUID;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {

    private float health = 20.0f;

    public ServerPlayer(Level level, UUID uuid) {
        super(level, uuid);
    }

    /** damageSources */
    public DamageSources m_269291_() {
        return new DamageSources();
    }

    /** hurt */
    public boolean m_6469_(DamageSource source, float amount) {
        // Takes the whole amount and returns true, unlike Minecraft, which can reject the hit or
        // lessen it by armor.
        health -= amount;
        System.out.println("damage: " + source + " " + amount + ", health " + health);
        return true;
    }

    /** addEffect */
    public boolean m_7292_(MobEffectInstance effect) {
        System.out.println("effect: " + effect);
        return true;
    }
}
