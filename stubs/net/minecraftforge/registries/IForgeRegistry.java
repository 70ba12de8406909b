// Stand-in for Forge's IForgeRegistry (stubs/, see README): a registry of values by id (a class here).
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class IForgeRegistry<V> {

    private final Map<ResourceLocation, V> values = new HashMap<>();

    /**
     * Never frozen here, unlike Forge's registries.
     */
    V register(ResourceLocation id, V value) {
        values.put(id, value);
        return value;
    }

    public boolean containsKey(ResourceLocation id) {
        return values.containsKey(id);
    }
}
