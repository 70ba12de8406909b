// Stand-in for Minecraft's ClientLevel (stubs/, see README): the client's world.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
}
