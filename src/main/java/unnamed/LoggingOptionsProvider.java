package unnamed;

import android.content.Context;

/** Gives the logging options of one ML Kit library to its logger. */
public final class LoggingOptionsProvider {
    public final Context context;
    public final MlKitLoggingOptions options;

    public LoggingOptionsProvider(Context context, MlKitLoggingOptions options) {
        this.context = context;
        this.options = options;
    }
}
