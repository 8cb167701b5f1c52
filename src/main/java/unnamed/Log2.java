package unnamed;

import android.util.Log;

/**
 * The camera code's logger: a message is written when its level reaches minLevel, or when
 * android.util.Log has been told to log its tag at that level.
 */
public abstract class Log2 {
    // Android before API 26 rejects tags longer than 23 characters.
    public static final int MAX_TAG_LENGTH = 23;
    public static volatile int minLevel = Log.DEBUG;

    public static String tagOf(String tag) {
        return tag.length() <= MAX_TAG_LENGTH ? tag : tag.substring(0, MAX_TAG_LENGTH);
    }

    public static boolean isLoggable(int level, String tag) {
        return minLevel <= level || Log.isLoggable(tag, level);
    }

    public static boolean isErrorEnabled() {
        return minLevel <= Log.ERROR;
    }

    public static void debug(String tag, String message) {
        log(tag, message, null);
    }

    public static void log(String tag, String message) {
        log(tag, message, null);
    }

    public static void log(String tag, String message, Throwable cause) {
        String t = tagOf(tag);
        if (isLoggable(Log.DEBUG, t)) {
            Log.d(t, message, cause);
        }
    }

    public static void warn(String tag, String message) {
        String t = tagOf(tag);
        if (isLoggable(Log.WARN, t)) {
            Log.w(t, message);
        }
    }
}
