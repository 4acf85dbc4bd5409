package com.p.component_base.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A map that keeps its keys in the order they were first put. getArray is the live key list, so
 * a list adapter built on it follows puts and removes.
 */
public class OrderMap<K, V> {

    private final Map<K, V> map = new HashMap<>();
    private final List<K> keys = new ArrayList<>();

    /**
     * A key put again keeps its place and gets the new value.
     */
    public void put(K key, V value) {
        if (!map.containsKey(key)) {
            keys.add(key);
        }
        map.put(key, value);
    }

    public V get(K key) {
        return map.get(key);
    }

    public V remove(K key) {
        keys.remove(key);
        return map.remove(key);
    }

    public boolean isEmpty() {
        return keys.isEmpty();
    }

    public List<K> getArray() {
        return keys;
    }
}
