// Stand-in for Minecraft's PlayerList (stubs/, see README): the players online, by UUID.
package net.minecraft.server.players;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;

public class PlayerList {

    public final Map<UUID, ServerPlayer> players = new HashMap<>();

    /** getPlayer: the online player with this UUID, or null. */
    public ServerPlayer m_11259_(UUID uuid) {
        return players.get(uuid);
    }
}
