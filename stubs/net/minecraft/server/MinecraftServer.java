// Stand-in for Minecraft's MinecraftServer (stubs/, see README): the single-player server.
package net.minecraft.server;

import net.minecraft.server.players.PlayerList;

public class MinecraftServer {

    private final PlayerList players = new PlayerList();

    /** getPlayerList */
    public PlayerList m_6846_() {
        return players;
    }
}
