// Stand-in for ML Kit's com.google.mlkit.common.sdkinternal.LazyInstanceMap (ML Kit is not served
// from Maven Central): one instance per key, made on first use; here only the factory method that
// the app's registries implement.
package com.google.mlkit.common.sdkinternal;

public abstract class LazyInstanceMap<K, V> {
    protected abstract V create(K key);
}
