// Stand-in for Forge's RegisterEvent (stubs/, see README): posted on each mod bus when registries fill.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

/**
 * No registry key or register methods, unlike Forge's.
 */
public class RegisterEvent extends Event {
}
