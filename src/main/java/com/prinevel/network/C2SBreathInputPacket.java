/*
 * Carries one client key action to the server as a single int and applies it to the sender's
 * BreathingData. The try methods on BreathingData decide whether the action is accepted. When an
 * inhale completion or an exhale is accepted, the server plays a sound at the player's position
 * and sends an immediate S2CSyncPacket.
 */
package com.prinevel.network;

import com.prinevel.BreathingData;
import com.prinevel.BreathingTracker;
import com.prinevel.registry.ModSounds;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client → Server: generic breath action packet.
 * The server decides whether the action is valid given current phase.
 */
public class C2SBreathInputPacket {
    // ── Action constants ─────────────────────────────────────────────────────
    public static final int Z_DOWN  = 0;
    public static final int Z_UP    = 1;
    public static final int X_DOWN  = 2;

    private final int action;

    public C2SBreathInputPacket(int action) {
        this.action = action;
    }

    public void encode(FriendlyByteBuf buf) {
        // The action is written with m_130130_ and read back with m_130242_ in decode; the two
        // calls must stay paired.
        buf.m_130130_(action);
    }

    public static C2SBreathInputPacket decode(FriendlyByteBuf buf) {
        return new C2SBreathInputPacket(buf.m_130242_());
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ServerPlayer player = ctx.get().getSender();
        // Without a sender, the packet is dropped before it is marked handled.
        if (player == null) return;
        ctx.get().setPacketHandled(true);

        BreathingData data = BreathingTracker.get(player.m_20148_());

        // Action values other than the three constants match no case and change nothing.
        switch (action) {
            // Starting an inhale plays no sound and sends nothing; the client learns of it at the
            // next periodic sync from ServerEvents.
            case Z_DOWN -> data.tryStartInhale();
            case Z_UP   -> {
                if (data.tryCompleteInhale()) {
                    player.m_9236_().m_5594_(null, player.m_20183_(), ModSounds.BREATHE_IN.get(), SoundSource.PLAYERS, 1.0f, 1.0f);
                    // This packet is sent now instead of waiting up to SYNC_INTERVAL ticks for the
                    // periodic sync.
                    BreathingNetwork.sendToPlayer(player, S2CSyncPacket.from(data));
                }
            }
            case X_DOWN -> {
                if (data.tryExhale()) {
                    player.m_9236_().m_5594_(null, player.m_20183_(), ModSounds.BREATHE_OUT.get(), SoundSource.PLAYERS, 1.0f, 1.0f);
                    BreathingNetwork.sendToPlayer(player, S2CSyncPacket.from(data));
                }
            }
        }
    }
}
