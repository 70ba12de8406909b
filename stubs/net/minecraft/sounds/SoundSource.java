// Stand-in for Minecraft's SoundSource (stubs/, see README): the volume slider a sound plays under.
package net.minecraft.sounds;

/**
 * Only PLAYERS here; Minecraft has more.
 */
public enum SoundSource {
    PLAYERS
}
