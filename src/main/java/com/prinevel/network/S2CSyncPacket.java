/*
 * Carries the breathing meter and phase from server to client as two ints and writes them into
 * ClientBreathingState on arrival.
 */
package com.prinevel.network;

import com.prinevel.BreathingData;
import com.prinevel.BreathingPhase;
import com.prinevel.client.ClientBreathingState;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server → Client: sync breathing meter and phase state to the HUD.
 */
public class S2CSyncPacket {

    private final int meter;
    /**
     * The phase travels as its ordinal, so client and server must share the same BreathingPhase
     * constant order; reordering the constants changes what a sent value decodes to.
     */
    private final int phase; // BreathingPhase ordinal

    public S2CSyncPacket(int meter, int phase) {
        this.meter = meter;
        this.phase = phase;
    }

    /** Create a sync packet from the server-side {@link BreathingData} state. */
    public static S2CSyncPacket from(BreathingData data) {
        return new S2CSyncPacket(data.getMeter(), data.getPhase().ordinal());
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130130_(meter);
        buf.m_130130_(phase);
    }

    public static S2CSyncPacket decode(FriendlyByteBuf buf) {
        // Java evaluates arguments left to right, so the first read is the meter and the second is
        // the phase, matching the write order in encode.
        return new S2CSyncPacket(buf.m_130242_(), buf.m_130242_());
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().setPacketHandled(true);
        ClientBreathingState.setMeter(meter);
        ClientBreathingState.setPhase(BreathingPhase.fromOrdinal(phase));
    }
}
