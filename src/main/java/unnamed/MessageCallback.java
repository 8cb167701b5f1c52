package unnamed;

import android.util.Log;

/** The default receiver of coded messages: it logs them. */
public class MessageCallback {
    public void onMessage(int code, CharSequence text) {
        Log.w("MessageCallback", "message " + code + ": " + text);
    }
}
