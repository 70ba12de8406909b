// Stand-in for Forge's Event (stubs/, see README): what is posted on a bus.
package net.minecraftforge.eventbus.api;

public class Event {
}
