// Stand-in for Forge's IEventBus (stubs/, see README): an event bus.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {

    /** Delivers to the static @SubscribeEvent methods of a class, by parameter type. */
    void register(Object target);

    /** Delivers the events of the listener's own type. */
    <T extends Event> void addListener(Consumer<T> listener);

    boolean post(Event event);
}
