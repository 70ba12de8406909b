// Stand-in for Minecraft's Level (stubs/, see README): the world's clock and its sounds, which print.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;

public class Level {

    /** Host: ticks since the world began. */
    public long gameTime;

    /** playSound: heard by everyone near pos but the given player. */
    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        System.out.println("sound: " + sound + " at " + pos);
    }

    /** getGameTime */
    public long m_46467_() {
        return gameTime;
    }
}
