// Stand-in for Forge's Dist (stubs/, see README): the physical sides.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT,
    DEDICATED_SERVER
}
