// Stand-in for Minecraft's KeyMapping (stubs/, see README): a named key, its down state and its clicks.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraftforge.client.settings.IKeyConflictContext;

public class KeyMapping {

    public final String name;
    public final String category;
    /** The GLFW key code; for letters, the upper-case character. */
    public final int key;
    private boolean down;
    /** Host: presses not yet consumed. */
    public int clickCount;

    public KeyMapping(String name, IKeyConflictContext context, InputConstants.Type type, int key, String category) {
        this.name = name;
        this.key = key;
        this.category = category;
    }

    /** isDown */
    public boolean m_90857_() {
        return down;
    }

    /** consumeClick: true once for each press. */
    public boolean m_90859_() {
        if (clickCount == 0) {
            return false;
        }
        clickCount--;
        return true;
    }

    /** Host: the key goes down or up. */
    public void setDown(boolean down) {
        this.down = down;
    }
}
