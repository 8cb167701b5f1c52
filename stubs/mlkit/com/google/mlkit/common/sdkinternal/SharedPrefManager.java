// Stand-in for ML Kit's com.google.mlkit.common.sdkinternal.SharedPrefManager: ML Kit's own
// preferences file of the app.
package com.google.mlkit.common.sdkinternal;

import android.content.Context;

public final class SharedPrefManager {
    private final Context context;

    public SharedPrefManager(Context context) {
        this.context = context;
    }
}
