package unnamed;

import android.util.Log;

/**
 * The map location engine's debug log. The release build dropped the messages and keeps only
 * the calls, so a call logs its arguments, if any.
 */
public class Diagnostics {
    public static final Diagnostics instance = new Diagnostics();

    public static void log(Object... args) {
        if (Log.isLoggable("LocationEngine", Log.DEBUG)) {
            Log.d("LocationEngine", java.util.Arrays.toString(args));
        }
    }
}
