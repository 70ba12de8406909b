// Stand-in for Forge's ForgeGui (stubs/, see README): the in-game GUI the overlays belong to.
package net.minecraftforge.client.gui.overlay;

public class ForgeGui {
}
