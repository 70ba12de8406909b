/*
 * Owns the single SimpleChannel that carries the four breathing and blinking packets and registers
 * their encoders, decoders and main-thread handlers. It also offers the two send helpers used by
 * the event and packet classes. Discriminators depend on the registration order inside register(),
 * which must match on client and server.
 */
package com.prinevel.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * Central registration point for all Breathing network packets.
 * Uses Forge's SimpleChannel API.
 */
public final class BreathingNetwork {

    private static final String PROTOCOL = "2";

    /**
     * Client and server each accept the other only when its version string equals PROTOCOL, so
     * builds with different PROTOCOL values refuse to connect.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
        new ResourceLocation("breathing", "main"),
        () -> PROTOCOL,
        PROTOCOL::equals,
        PROTOCOL::equals
    );

    /**
     * This is the discriminator counter: register() hands out 0 to 3 in the order below. It is
     * never reset, so a second register() call would continue at 4.
     */
    private static int id = 0;

    /** Registers all packet types on the channel. */
    public static void register() {
        // consumerMainThread runs each handle method on the game's main thread, so handlers can
        // touch player and world state directly.
        CHANNEL.messageBuilder(C2SBreathInputPacket.class, id++, NetworkDirection.PLAY_TO_SERVER)
            .encoder(C2SBreathInputPacket::encode)
            .decoder(C2SBreathInputPacket::decode)
            .consumerMainThread(C2SBreathInputPacket::handle)
            .add();

        CHANNEL.messageBuilder(S2CSyncPacket.class, id++, NetworkDirection.PLAY_TO_CLIENT)
            .encoder(S2CSyncPacket::encode)
            .decoder(S2CSyncPacket::decode)
            .consumerMainThread(S2CSyncPacket::handle)
            .add();

        CHANNEL.messageBuilder(C2SBlinkPacket.class, id++, NetworkDirection.PLAY_TO_SERVER)
            .encoder(C2SBlinkPacket::encode)
            .decoder(C2SBlinkPacket::decode)
            .consumerMainThread(C2SBlinkPacket::handle)
            .add();

        CHANNEL.messageBuilder(S2CBlinkSyncPacket.class, id++, NetworkDirection.PLAY_TO_CLIENT)
            .encoder(S2CBlinkSyncPacket::encode)
            .decoder(S2CBlinkSyncPacket::decode)
            .consumerMainThread(S2CBlinkSyncPacket::handle)
            .add();
    }

    /** Send a packet from client to the server. */
    public static void sendToServer(Object msg) {
        CHANNEL.sendToServer(msg);
    }

    /** Send a packet from server to a specific player's client. */
    public static void sendToPlayer(ServerPlayer player, Object msg) {
        // PacketDistributor.PLAYER sends only to the given player's connection.
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), msg);
    }

    private BreathingNetwork() {}
}
