/*
 * Keeps one BreathingData per player UUID in a static ConcurrentHashMap held only in memory; get
 * creates a fresh full-meter instance on first lookup and remove discards it.
 */
package com.prinevel;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps track of each player's {@link BreathingData} without polluting the save format.
 */
public final class BreathingTracker {

    private static final Map<UUID, BreathingData> DATA = new ConcurrentHashMap<>();

    private BreathingTracker() {
    }

    public static BreathingData get(UUID playerId) {
        // computeIfAbsent means concurrent first lookups for one UUID still share a single
        // instance.
        return DATA.computeIfAbsent(playerId, id -> new BreathingData());
    }

    public static void remove(UUID playerId) {
        DATA.remove(playerId);
    }

    public static Iterable<Map.Entry<UUID, BreathingData>> entries() {
        return DATA.entrySet();
    }
}
