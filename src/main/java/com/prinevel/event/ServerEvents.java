/*
 * Drives the per-player breathing and blinking state on the server. Each server tick it walks
 * every entry in BreathingTracker and BlinkingTracker, advances the data, applies effects when the
 * data reports they are due, and pushes S2C sync packets through BreathingNetwork. Login and
 * respawn reset both data objects and sync them at once, and logout removes the player's entries
 * from both trackers. The one static counter, sharedSyncCounter, sets the sync cadence for both
 * loops.
 */
package com.prinevel.event;

import com.prinevel.BlinkingData;
import com.prinevel.BlinkingTracker;
import com.prinevel.BreathingData;
import com.prinevel.BreathingPhase;
import com.prinevel.BreathingTracker;
import com.prinevel.network.BreathingNetwork;
import com.prinevel.network.S2CBlinkSyncPacket;
import com.prinevel.network.S2CSyncPacket;

import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Server-side Forge event subscriptions:
 *  • Tick breathing/blinking meters each server tick.
 *  • Sync state to the owning client every 5 ticks (and on login/respawn).
 *  • Clean up tracker data on logout.
 */
@Mod.EventBusSubscriber(modid = "breathing", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class ServerEvents {

    /** How often (in ticks) we push full state to the client's passive HUD. */
    private static final int SYNC_INTERVAL = 5;
    // Single shared counter — both trackers tick in the same server tick, so one counter suffices.
    private static int sharedSyncCounter = 0;

    private ServerEvents() {}

    // ─── Server tick ──────────────────────────────────────────────────────────

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // ServerTickEvent fires at both the START and END of each tick. Returning on START makes
        // the counter advance once per tick, so SYNC_INTERVAL counts real ticks.
        if (event.phase != TickEvent.Phase.END) return;
        sharedSyncCounter++;
        // This is computed once, before both loops, so breathing and blinking sync on the same
        // tick. With SYNC_INTERVAL 5, counter values 5, 10 and 15 give true, so each tracked
        // player gets a periodic packet every fifth tick.
        boolean shouldSync = (sharedSyncCounter % SYNC_INTERVAL == 0);

        // ── Breathing ────────────────────────────────────────────────────────
        for (Map.Entry<UUID, BreathingData> entry : BreathingTracker.entries()) {
            // Entries whose player is not found on this server are skipped but stay in the
            // tracker; only onPlayerLogout removes them.
            ServerPlayer player = findPlayer(event, entry.getKey());
            if (player == null) continue;

            BreathingData data = entry.getValue();

            // When either m_7500_ or m_5833_ is true, the data is held at its reset state and
            // neither tick() nor the periodic sync runs for this entry.
            if (player.m_7500_() || player.m_5833_()) {
                // The reset and send happen only when the state differs from MAX_METER and IDLE,
                // so a player who stays in this branch gets one packet rather than one per tick.
                if (data.getMeter() != BreathingData.MAX_METER || data.getPhase() != BreathingPhase.IDLE) {
                    data.reset();
                    BreathingNetwork.sendToPlayer(player, S2CSyncPacket.from(data));
                }
                continue;
            }

            // The meter advances before shouldApplyDamage is asked, so the check sees this tick's
            // state.
            data.tick();

            if (data.shouldApplyDamage()) {
                // Deal damage and apply sickness effects
                DamageSource src = player.m_269291_().m_269063_();
                // Each tick that shouldApplyDamage returns true, this calls m_6469_ with amount
                // 1.0 and passes two MobEffectInstance values of 40 ticks, amplifier 0, to
                // m_7292_.
                player.m_6469_(src, 1.0f);
                player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 0, false, true));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 40, 0, false, true));
            }

            // This is the periodic full-state sync. Inhale completion and exhale in
            // C2SBreathInputPacket send their own packet at once, so this covers the changes made
            // by tick().
            if (shouldSync) {
                BreathingNetwork.sendToPlayer(player, S2CSyncPacket.from(data));
            }
        }

        // ── Blinking ─────────────────────────────────────────────────────────
        for (Map.Entry<UUID, BlinkingData> entry : BlinkingTracker.entries()) {
            // The lookup and skip rule are the same as in the breathing loop.
            ServerPlayer player = findPlayer(event, entry.getKey());
            if (player == null) continue;

            BlinkingData data = entry.getValue();

            if (player.m_7500_() || player.m_5833_()) {
                // For blinking, the resting state is MAX_METER with zero animation ticks; any
                // other value triggers one reset and one sync.
                if (data.getMeter() != BlinkingData.MAX_METER || data.getAnimationTicks() != 0) {
                    data.reset();
                    BreathingNetwork.sendToPlayer(player, S2CBlinkSyncPacket.from(data));
                }
                continue;
            }

            data.tick();

            // The effect lasts 60 ticks at amplifier 0, with the visible flag false.
            if (data.shouldApplyEffect()) {
                player.m_7292_(new MobEffectInstance(
                    MobEffects.f_216964_, 60, 0, false, false));
            }

            // S2CBlinkSyncPacket travels on the same channel as the breathing packets and is sent
            // through BreathingNetwork.
            if (shouldSync) {
                BreathingNetwork.sendToPlayer(player, S2CBlinkSyncPacket.from(data));
            }
        }
    }

    private static ServerPlayer findPlayer(TickEvent.ServerTickEvent event, UUID uuid) {
        // This returns null when the event has no server; both loops treat null as a reason to
        // skip the entry.
        if (event.getServer() == null) return null;
        return event.getServer().m_6846_().m_11259_(uuid);
    }

    // ─── Login sync ───────────────────────────────────────────────────────────

    // Player logged in — reset their meters and sync so the HUD shows from frame 1
    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        Player player = event.getEntity();
        BreathingData data = BreathingTracker.get(player.m_20148_());
        // Both data objects are reset before their packets are built, so the client receives the
        // reset values rather than whatever the tracker held before.
        data.reset();
        BlinkingData blink = BlinkingTracker.get(player.m_20148_());
        blink.reset();
        // Packets go only to a ServerPlayer; for any other Player the reset still happens, but
        // nothing is sent.
        if (player instanceof ServerPlayer sp) {
            BreathingNetwork.sendToPlayer(sp, S2CSyncPacket.from(data));
            BreathingNetwork.sendToPlayer(sp, S2CBlinkSyncPacket.from(blink));
        }
    }

    // ─── Logout cleanup ───────────────────────────────────────────────────────

    @SubscribeEvent
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        UUID uuid = event.getEntity().m_20148_();
        // Dropping both entries stops ticking for this UUID. A later login fetches data again
        // through BreathingTracker.get and BlinkingTracker.get and resets it.
        BreathingTracker.remove(uuid);
        BlinkingTracker.remove(uuid);
    }

    // ─── Respawn sync ─────────────────────────────────────────────────────────

    /**
     * On respawn, reset breathing and blinking meters server-side and push fresh
     * S2C packets so the client HUD immediately shows the reset state.
     */
    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        // This follows the same reset-then-send order as onPlayerLogin, using the entity's UUID
        // for both trackers.
        BreathingData data = BreathingTracker.get(event.getEntity().m_20148_());
        data.reset();

        BlinkingData blink = BlinkingTracker.get(event.getEntity().m_20148_());
        blink.reset();

        if (event.getEntity() instanceof ServerPlayer sp) {
            BreathingNetwork.sendToPlayer(sp, S2CSyncPacket.from(data));
            BreathingNetwork.sendToPlayer(sp, S2CBlinkSyncPacket.from(blink));
        }
    }
}
