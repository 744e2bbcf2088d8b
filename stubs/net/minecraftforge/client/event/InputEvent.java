// Stand-in for Forge 43's InputEvent.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class InputEvent extends Event {
    // Posted after each key press.
    public static class Key extends InputEvent {
    }
}
