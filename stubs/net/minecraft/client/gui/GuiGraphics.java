// Stand-in for Minecraft's GuiGraphics (stubs/, see README): paints into an image and keeps the text drawn.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class GuiGraphics {

    public final BufferedImage image;
    public final List<String> texts = new ArrayList<>();
    private final Graphics2D g;

    public GuiGraphics(int width, int height) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        g = image.createGraphics();
        g.setFont(Font.AWT);
    }

    /** fill: an ARGB rectangle from (x1, y1) to (x2, y2). */
    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        g.setColor(new Color(color, true));
        g.fillRect(x1, y1, x2 - x1, y2 - y1);
    }

    /** drawString: text with its top left at (x, y); returns the x after it. */
    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        texts.add(text.getString());
        g.setColor(new Color(color, true));
        g.drawString(text.getString(), x, y + g.getFontMetrics().getAscent());
        return x + font.m_92852_(text);
    }
}
