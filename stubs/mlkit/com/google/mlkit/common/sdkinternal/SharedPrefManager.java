// Stand-in for ML Kit's com.google.mlkit.common.sdkinternal.SharedPrefManager: ML Kit's own
// preferences file of the app.
package com.google.mlkit.common.sdkinternal;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPrefManager {
    public static final String PREF_FILE = "com.google.mlkit.internal";

    private final Context context;

    public SharedPrefManager(Context context) {
        this.context = context;
    }

    public SharedPreferences getPreferences() {
        return context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }
}
