// Stand-in for ML Kit's com.google.mlkit.common.sdkinternal.LazyInstanceMap (ML Kit is not served
// from Maven Central): one instance per key, made on first use.
package com.google.mlkit.common.sdkinternal;

import java.util.HashMap;

public abstract class LazyInstanceMap<K, V> {
    private final HashMap<K, V> instances = new HashMap<>();

    public V get(K key) {
        synchronized (instances) {
            V value = instances.get(key);
            if (value == null) {
                value = create(key);
                instances.put(key, value);
            }
            return value;
        }
    }

    protected abstract V create(K key);
}
