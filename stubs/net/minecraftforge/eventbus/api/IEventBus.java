// Stand-in for Forge 43's IEventBus.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    // Subscribes the listener to the events of its parameter's type.
    <T extends Event> void addListener(Consumer<T> listener);

    // A class: its static @SubscribeEvent methods; an object: its instance ones.
    void register(Object target);

    void post(Event event);
}
