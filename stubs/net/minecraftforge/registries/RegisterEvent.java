// Stand-in for Forge 47 in this project (Forge is not served here): posted on each mod's bus when the registries are filled.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

public class RegisterEvent extends Event {
}
