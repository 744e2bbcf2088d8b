// Stand-in for Forge 43's FMLClientSetupEvent: posted on the mod bus once the client is set up.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLClientSetupEvent extends Event {
}
