/*
 * Keeps one BlinkingData per player UUID in a static concurrent map: get creates a full-meter
 * instance on first lookup, remove discards it, and entries exposes the live entry set for
 * iteration.
 */
package com.prinevel;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class BlinkingTracker {

    private static final Map<UUID, BlinkingData> DATA = new ConcurrentHashMap<>();

    private BlinkingTracker() {
    }

    public static BlinkingData get(UUID playerId) {
        return DATA.computeIfAbsent(playerId, id -> new BlinkingData());
    }

    public static void remove(UUID playerId) {
        DATA.remove(playerId);
    }

    public static Iterable<Map.Entry<UUID, BlinkingData>> entries() {
        return DATA.entrySet();
    }
}
