// Stand-in for Minecraft's Options (stubs/, see README): the client's settings.
package net.minecraft.client;

public class Options {

    /** hideGui: F1 */
    public boolean f_92062_;
}
