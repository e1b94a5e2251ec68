// Stand-in for Forge 47 in this project (Forge is not served here): the base of every event.
package net.minecraftforge.eventbus.api;

public class Event {
}
