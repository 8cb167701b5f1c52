/*
 * Writes Android log messages under a caller-supplied tag, with an optional prefix placed before
 * each message. Each call first asks Log.isLoggable whether the logger's own tag is enabled at
 * that level, so one tag gates output that can appear under many tags.
 */
package unnamed;

import android.util.Log;

public final class TaggedLogger {
    public final String tag;
    public final String prefix;

    public TaggedLogger(String tag, String prefix) {
        // Tags longer than 23 characters are rejected when the logger is constructed.
        ArgumentChecks.checkArgument(tag.length() <= 23, "tag \"%s\" is longer than the %d character maximum", tag, 23);
        this.tag = tag;
        // An empty prefix is stored as null, so withPrefix returns messages unchanged.
        this.prefix = (prefix == null || prefix.length() <= 0) ? null : prefix;
    }

    public final String withPrefix(String message) {
        if (this.prefix == null) {
            return message;
        }
        return this.prefix.concat(message);
    }

    public final void debug(String logTag, String message) {
        // Levels 3 to 6 are Log.DEBUG, INFO, WARN and ERROR. The check uses this.tag, not logTag.
        if (Log.isLoggable(this.tag, 3)) {
            Log.d(logTag, withPrefix(message));
        }
    }

    public final void error(String logTag, String message) {
        if (Log.isLoggable(this.tag, 6)) {
            Log.e(logTag, withPrefix(message));
        }
    }

    public final void errorWithException(String logTag, String message, Exception exc) {
        if (Log.isLoggable(this.tag, 6)) {
            Log.e(logTag, withPrefix(message), exc);
        }
    }

    public final void info(String logTag, String message) {
        if (Log.isLoggable(this.tag, 4)) {
            Log.i(logTag, withPrefix(message));
        }
    }

    public final void warn(String logTag, String message) {
        if (Log.isLoggable(this.tag, 5)) {
            Log.w(logTag, withPrefix(message));
        }
    }
}
