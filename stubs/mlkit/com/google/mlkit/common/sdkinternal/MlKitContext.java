// Stand-in for ML Kit's com.google.mlkit.common.sdkinternal.MlKitContext: the process-wide ML Kit
// context, holding the application context and ML Kit's shared components. ML Kit's own start-up
// provider would create it; the barcode scanner stand-in needs none, so nothing here does, and
// getInstance fails as ML Kit's does before that.
package com.google.mlkit.common.sdkinternal;

import android.content.Context;

import java.util.HashMap;

public final class MlKitContext {
    private static MlKitContext instance;

    private Context applicationContext;
    private final HashMap<Class<?>, Object> components = new HashMap<>();

    public static synchronized MlKitContext getInstance() {
        if (instance == null) {
            throw new IllegalStateException("MlKitContext has not been initialized");
        }
        return instance;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public <T> T get(Class<T> type) {
        return type.cast(components.get(type));
    }
}
