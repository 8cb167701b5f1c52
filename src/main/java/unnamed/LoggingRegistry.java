package unnamed;

import android.content.Context;

import com.google.mlkit.common.sdkinternal.SharedPrefManager;

/** The logger of one ML Kit library: its context, ML Kit's preferences and its options. */
public final class LoggingRegistry {
    public final Context context;
    public final SharedPrefManager prefs;
    public final LoggingOptionsProvider options;

    public LoggingRegistry(Context context, SharedPrefManager prefs, LoggingOptionsProvider options) {
        this.context = context;
        this.prefs = prefs;
        this.options = options;
    }
}
