package com.prinevel;

/**
 * Where a player is in a breath: idle, inhaling while Z is held, or inhaled and ready to exhale.
 */
public enum BreathingPhase {
    IDLE,
    INHALING,
    INHALED;

    /** The phase whose ordinal was synced to the client. */
    public static BreathingPhase fromOrdinal(int ordinal) {
        return values()[ordinal];
    }
}
