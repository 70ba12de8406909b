// Stand-in for Forge's InputEvent (stubs/, see README): a key went down or up.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class InputEvent extends Event {

    public static class Key extends InputEvent {

        /** The GLFW key code. */
        public final int key;

        public Key(int key) {
            this.key = key;
        }
    }
}
