// Stand-in for Mojang's RenderSystem (stubs/, see README): Java2D always blends, so these do nothing.
package com.mojang.blaze3d.systems;

public final class RenderSystem {

    public static void enableBlend() {
    }

    public static void disableBlend() {
    }
}
