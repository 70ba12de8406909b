// Stand-in for Forge's DeferredRegister (stubs/, see README): entries filled when the registry event comes.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {

    private final IForgeRegistry<T> registry;
    private final String modid;
    private final Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(IForgeRegistry<T> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) {
        return new DeferredRegister<>(registry, modid);
    }

    @SuppressWarnings("unchecked")
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> sup) {
        RegistryObject<I> entry = new RegistryObject<>(new ResourceLocation(modid, name));
        // Unlike Forge, which throws on a duplicate name or on registering after RegisterEvent has
        // fired, this stub accepts both.
        entries.put((RegistryObject<T>) entry, sup);
        return entry;
    }

    public void register(IEventBus bus) {
        bus.addListener((RegisterEvent event) ->
            entries.forEach((entry, sup) -> entry.value = registry.register(entry.id, sup.get())));
    }
}
