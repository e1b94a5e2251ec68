// Stand-in for Forge 47 in this project (Forge is not served here): an event bus.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** Listens with the consumer to events of the type it takes. */
    <T extends Event> void addListener(Consumer<T> listener);

    /** A class registers its static @SubscribeEvent methods, an object its non-static ones. */
    void register(Object target);

    /** Hands the event to every listener of its type; false, as nothing here cancels. */
    boolean post(Event event);
}
