package com.prinevel.registry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Deferred registration helper for Breathing mod sound events.
 *
 * Registers two sounds:
 *   breathing:breathe_in  — played when the player completes an inhale (Z up)
 *   breathing:breathe_out — played when the player exhales (X)
 */
public final class ModSounds {

    /**
     * This register must be attached to the mod event bus before BREATHE_IN or BREATHE_OUT is
     * resolved. The "breathing" namespace matches the modid used by the event subscriber and the
     * network channel.
     */
    public static final DeferredRegister<SoundEvent> SOUNDS =
        DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "breathing");

    /**
     * Inhale sound — plays each time the player completes an inhale.
     * Played on the server at the player's position so nearby players can hear it.
     */
    public static final RegistryObject<SoundEvent> BREATHE_IN = SOUNDS.register(
        "breathe_in",
        () -> SoundEvent.m_262824_(
            new ResourceLocation("breathing", "breathe_in")
        )
    );

    /**
     * Exhale sound — plays each time the player successfully exhales.
     */
    public static final RegistryObject<SoundEvent> BREATHE_OUT = SOUNDS.register(
        "breathe_out",
        () -> SoundEvent.m_262824_(
            new ResourceLocation("breathing", "breathe_out")
        )
    );

    private ModSounds() {}
}
