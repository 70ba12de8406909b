// Stand-in for Minecraft's Font (stubs/, see README): text widths from a Java2D font.
package net.minecraft.client.gui;

import java.awt.font.FontRenderContext;

import net.minecraft.network.chat.FormattedText;

public class Font {

    public static final java.awt.Font AWT = new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 9);

    /** width */
    public int m_92852_(FormattedText text) {
        return (int) Math.ceil(AWT.getStringBounds(text.getString(), new FontRenderContext(null, false, false)).getWidth());
    }
}
