// Stand-in for ML Kit's com.google.mlkit.common.sdkinternal.MlKitContext: the process-wide ML Kit
// context, holding the application context and ML Kit's shared components.
package com.google.mlkit.common.sdkinternal;

import android.content.Context;

import java.util.HashMap;

public final class MlKitContext {
    private static MlKitContext instance;

    private final Context applicationContext;
    private final HashMap<Class<?>, Object> components = new HashMap<>();

    private MlKitContext(Context applicationContext) {
        this.applicationContext = applicationContext;
        components.put(SharedPrefManager.class, new SharedPrefManager(applicationContext));
    }

    /** ML Kit does this when the app starts; later calls keep the first context. */
    public static synchronized MlKitContext initializeIfNeeded(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new MlKitContext(app != null ? app : context);
        }
        return instance;
    }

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
