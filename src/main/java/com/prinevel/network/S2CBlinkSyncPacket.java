package com.prinevel.network;

import com.prinevel.BlinkingData;
import com.prinevel.client.ClientBlinkingState;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server → Client: sync blinking meter and animation state to the HUD.
 *
 * Fields:
 *   meter          — current blink meter fill
 *   animationTicks — remaining ticks of lid animation (0 = no animation)
 */
public class S2CBlinkSyncPacket {

    private final int meter;
    private final int animationTicks;

    public S2CBlinkSyncPacket(int meter, int animationTicks) {
        this.meter          = meter;
        this.animationTicks = animationTicks;
    }

    /** Create a sync packet from the server-side {@link BlinkingData} state. */
    public static S2CBlinkSyncPacket from(BlinkingData data) {
        return new S2CBlinkSyncPacket(data.getMeter(), data.getAnimationTicks());
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130130_(meter);
        buf.m_130130_(animationTicks);
    }

    public static S2CBlinkSyncPacket decode(FriendlyByteBuf buf) {
        // Java evaluates arguments left to right, so the two reads come back in the order encode
        // wrote them.
        return new S2CBlinkSyncPacket(buf.m_130242_(), buf.m_130242_());
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().setPacketHandled(true);
        // The meter is always overwritten.
        ClientBlinkingState.setMeter(meter);
        // Only update animation ticks when the server sends a higher value
        // than what the client is currently animating from, so periodic
        // syncs never cut short an animation already running on the client.
        if (animationTicks > ClientBlinkingState.getAnimationTicks()) {
            // For example, a client showing 3 remaining keeps 3 when the server sends 2, but
            // restarts at 8 when the server sends 8. A value of 0 never stops a running animation.
            ClientBlinkingState.setAnimationTicks(animationTicks);
        }
    }
}
