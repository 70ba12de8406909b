/*
 * Declares the inhale, exhale and blink key mappings, defaulting to Z, X and V in the breathing
 * category with the IN_GAME conflict context. They are registered on the client mod bus during
 * RegisterKeyMappingsEvent. ClientEvents polls INHALE every tick and reads EXHALE and BLINK on key
 * events.
 */
package com.prinevel.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = com.prinevel.BreathingMod.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class KeyBindings {

    public static final String CATEGORY = "key.categories.breathing";

    /**
     * The first argument is the translation key for the control's name, and the GLFW key is only
     * the default binding.
     */
    public static final KeyMapping INHALE = new KeyMapping("key.breathing.inhale", KeyConflictContext.IN_GAME, InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_Z, CATEGORY);
    public static final KeyMapping EXHALE = new KeyMapping("key.breathing.exhale", KeyConflictContext.IN_GAME, InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_X, CATEGORY);
    public static final KeyMapping BLINK = new KeyMapping("key.breathing.blink", KeyConflictContext.IN_GAME, InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_V, CATEGORY);

    @SubscribeEvent
    public static void register(RegisterKeyMappingsEvent event) {
        event.register(INHALE);
        event.register(EXHALE);
        event.register(BLINK);
    }

    private KeyBindings() {
    }
}
