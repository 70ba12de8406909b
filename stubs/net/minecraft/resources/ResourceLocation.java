// Stand-in for Minecraft's ResourceLocation (stubs/, see README): a namespaced id, printed as namespace:path.
package net.minecraft.resources;

/**
 * No character check here; Minecraft throws on invalid ids.
 */
public record ResourceLocation(String namespace, String path) {

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
