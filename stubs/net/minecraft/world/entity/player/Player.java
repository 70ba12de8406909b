// Stand-in for Minecraft's Player (stubs/, see README): a player in a world with a game mode.
package net.minecraft.world.entity.player;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public abstract class Player {

    private final Level level;
    private final UUID uuid;
    /** Host: survival, creative or spectator. */
    public String gameMode = "survival";

    protected Player(Level level, UUID uuid) {
        this.level = level;
        this.uuid = uuid;
    }

    /** getUUID */
    public UUID m_20148_() {
        return uuid;
    }

    /** isCreative */
    public boolean m_7500_() {
        return gameMode.equals("creative");
    }

    /** isSpectator */
    public boolean m_5833_() {
        return gameMode.equals("spectator");
    }

    /** level */
    public Level m_9236_() {
        return level;
    }

    /** blockPosition: the player stands at the world spawn. */
    public BlockPos m_20183_() {
        return new BlockPos(0, 64, 0);
    }
}
