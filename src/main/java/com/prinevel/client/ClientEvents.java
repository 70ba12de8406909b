/*
 * Turns key state into packets. Each client tick compares the INHALE key with the previous tick to
 * send Z_DOWN on press and Z_UP on release, counting held ticks for the HUD. Key events send
 * X_DOWN per exhale press, and a blink packet per blink press after a local blink.
 */
package com.prinevel.client;

import com.prinevel.BreathingData;
import com.prinevel.network.BreathingNetwork;
import com.prinevel.network.C2SBlinkPacket;
import com.prinevel.network.C2SBreathInputPacket;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = com.prinevel.BreathingMod.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class ClientEvents {

    private ClientEvents() {
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the END phase runs, so each tick is handled once.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        Minecraft mc = Minecraft.m_91087_();
        // If an inhale is held here, it is released locally, and Z_UP is sent only when both
        // f_91074_ and f_91073_ exist, meaning f_91080_ caused the skip.
        if (mc.f_91074_ == null || mc.f_91073_ == null || mc.f_91080_ != null) {
            if (ClientBreathingState.wasZHeld()) {
                if (mc.f_91074_ != null && mc.f_91073_ != null) {
                    BreathingNetwork.sendToServer(new C2SBreathInputPacket(C2SBreathInputPacket.Z_UP)); // release inhale
                }
                ClientBreathingState.setZHeld(false);
                ClientBreathingState.setZHeldTicks(0);
            }
            return;
        }

        boolean zHeld = KeyBindings.INHALE.m_90857_();
        boolean wasHeld = ClientBreathingState.wasZHeld();

        // A press starts the counter at 0; it grows only on later held ticks, capped at 40 so the
        // HUD strip never exceeds the bar.
        if (zHeld && !wasHeld) {
            BreathingNetwork.sendToServer(new C2SBreathInputPacket(C2SBreathInputPacket.Z_DOWN)); // start inhale
            ClientBreathingState.setZHeldTicks(0);
        } else if (!zHeld && wasHeld) {
            BreathingNetwork.sendToServer(new C2SBreathInputPacket(C2SBreathInputPacket.Z_UP)); // release inhale
            ClientBreathingState.setZHeldTicks(0);
        } else if (zHeld) {
            int ticks = ClientBreathingState.getZHeldTicks() + 1;
            ClientBreathingState.setZHeldTicks(Math.min(ticks, BreathingData.INHALE_TICKS_REQUIRED));
        }

        ClientBreathingState.setZHeld(zHeld);
        ClientBlinkingState.tickAnimation();
    }

    @SubscribeEvent
    public static void onKeyInput(InputEvent.Key event) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91080_ != null) {
            return;
        }

        // Loops while m_90859_ returns true, sending one packet each time.
        while (KeyBindings.EXHALE.m_90859_()) {
            BreathingNetwork.sendToServer(new C2SBreathInputPacket(C2SBreathInputPacket.X_DOWN)); // exhale
        }

        while (KeyBindings.BLINK.m_90859_()) {
            ClientBlinkingState.triggerLocalBlink();
            BreathingNetwork.sendToServer(new C2SBlinkPacket());
        }
    }
}
