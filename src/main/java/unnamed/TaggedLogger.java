/*
 * Wraps android.util.Log with a level check against one fixed tag and an optional prefix put in
 * front of each message. Each level method logs only when Log.isLoggable allows that level for the
 * stored tag, but writes the line under the tag the caller passes in.
 */
package unnamed;

import android.util.Log;

public final class TaggedLogger {
    public final String tag;
    public final String prefix;

    public TaggedLogger(String str, String str2) {
        // Tags longer than 23 characters are rejected at construction.
        ArgumentChecks.checkArgument(str.length() <= 23, "tag \"%s\" is longer than the %d character maximum", str, 23);
        this.tag = str;
        // Null and empty prefixes are both stored as null, so withPrefix returns messages
        // unchanged in either case.
        this.prefix = (str2 == null || str2.length() <= 0) ? null : str2;
    }

    public final String withPrefix(String str) {
        if (this.prefix == null) {
            return str;
        }
        return this.prefix.concat(str);
    }

    public final void debug(String str, String str2) {
        // Level 3 is Log.DEBUG; the other methods check 6 (ERROR), 4 (INFO) and 5 (WARN) in the
        // same way.
        if (Log.isLoggable(this.tag, 3)) {
            Log.d(str, withPrefix(str2));
        }
    }

    public final void error(String str, String str2) {
        if (Log.isLoggable(this.tag, 6)) {
            Log.e(str, withPrefix(str2));
        }
    }

    public final void errorWithException(String str, String str2, Exception exc) {
        if (Log.isLoggable(this.tag, 6)) {
            Log.e(str, withPrefix(str2), exc);
        }
    }

    public final void info(String str, String str2) {
        if (Log.isLoggable(this.tag, 4)) {
            Log.i(str, withPrefix(str2));
        }
    }

    public final void warn(String str, String str2) {
        if (Log.isLoggable(this.tag, 5)) {
            Log.w(str, withPrefix(str2));
        }
    }
}
