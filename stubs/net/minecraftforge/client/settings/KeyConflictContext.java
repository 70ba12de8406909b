// Stand-in for Forge's KeyConflictContext (stubs/, see README): the contexts a key mapping can have.
package net.minecraftforge.client.settings;

/**
 * Only IN_GAME here; Forge also has UNIVERSAL and GUI.
 */
public enum KeyConflictContext implements IKeyConflictContext {
    IN_GAME
}
