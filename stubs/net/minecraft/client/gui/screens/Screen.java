// Stand-in for Minecraft's Screen (stubs/, see README): an open menu.
package net.minecraft.client.gui.screens;

public class Screen {
}
