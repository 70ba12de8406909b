package com.prinevel.network;

import com.prinevel.BlinkingData;
import com.prinevel.BlinkingTracker;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client → Server: the player blinked (V). Carries no fields.
 * The server refills the blink meter and syncs it back; registered with
 * consumerMainThread, so handle() already runs on the server thread.
 */
public class C2SBlinkPacket {

    public void encode(FriendlyByteBuf buf) {
    }

    public static C2SBlinkPacket decode(FriendlyByteBuf buf) {
        return new C2SBlinkPacket();
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ServerPlayer player = ctx.get().getSender();
        // Only packets that reach the server have a sender, so one without a player is dropped.
        // Nothing is then refilled, and it is not marked handled.
        if (player == null) return;
        ctx.get().setPacketHandled(true);

        BlinkingData data = BlinkingTracker.get(player.m_20148_());
        data.blink();
        // Syncing back at once shows the refill on the client without waiting for the periodic
        // sync.
        BreathingNetwork.sendToPlayer(player, S2CBlinkSyncPacket.from(data));
    }
}
