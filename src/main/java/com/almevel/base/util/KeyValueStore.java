/*
 * One shared instance holds values by key in a map that threads can use at once.
 */
package com.almevel.base.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Values kept in memory for the running app, by key.
 */
public final class KeyValueStore {

    private static final KeyValueStore INSTANCE = new KeyValueStore();

    private final Map<String, Object> values = new ConcurrentHashMap<>();

    private KeyValueStore() {
    }

    public static KeyValueStore getInstance() {
        return INSTANCE;
    }

    public void put(String key, Object value) {
        values.put(key, value);
    }

    /**
     * Unchecked cast: a stored value of another type fails only where the caller assigns it, and a
     * missing key gives null.
     */
    @SuppressWarnings("unchecked")
    public <T> T get(String key) {
        return (T) values.get(key);
    }
}
