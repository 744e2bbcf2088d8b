// Stand-in for Forge 43's LevelEvent.
package net.minecraftforge.event.level;

import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.eventbus.api.Event;

public class LevelEvent extends Event {
    private final LevelAccessor level;

    public LevelEvent(LevelAccessor level) {
        this.level = level;
    }

    public LevelAccessor getLevel() { return level; }

    // Posted when a level loads, the server's and the client's alike.
    public static class Load extends LevelEvent {
        public Load(LevelAccessor level) {
            super(level);
        }
    }
}
