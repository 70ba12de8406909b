/*
 * Mod entry point: the constructor registers the sound register on the mod event bus and hooks
 * commonSetup. commonSetup queues BreathingNetwork registration with enqueueWork, so it runs on
 * the main thread after parallel setup, then logs completion.
 */
package com.prinevel;

import com.prinevel.network.BreathingNetwork;
import com.prinevel.registry.ModSounds;
import com.mojang.logging.LogUtils;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(BreathingMod.MODID)
public class BreathingMod {

    public static final String MODID = "breathing";
    private static final Logger LOGGER = LogUtils.getLogger();

    public BreathingMod() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
    ModSounds.SOUNDS.register(modBus);
        modBus.addListener(this::commonSetup);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        event.enqueueWork(BreathingNetwork::register);
        LOGGER.info("Breathing mod common setup complete");
    }

}
