/*
 * Stand-in for the remote-config service (stubs/): its values live in memory, every key is 0 until
 * setValue gives it another, and a fetch answers at once from there.
 */
package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();
    private final Map<String, Long> values = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    /**
     * The key's value. Being in memory, the answer neither waits for the interval nor times out.
     */
    public synchronized long fetch(String key, long minimumFetchIntervalHours, long timeoutMs) {
        return values.getOrDefault(key, 0L);
    }

    public synchronized void setValue(String key, long value) {
        values.put(key, value);
    }
}
