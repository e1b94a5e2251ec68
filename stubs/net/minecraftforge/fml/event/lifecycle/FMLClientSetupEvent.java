// Stand-in for Forge 47 in this project (Forge is not served here): the client setup of a mod.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLClientSetupEvent extends Event {
}
