package unnamed;

/**
 * Receives coded messages (a code and its text, such as an error and its description) and hands
 * each to the callback that its callback state holds.
 */
public class MessageHost {
    public final CallbackState callbackState = new CallbackState();

    public void handleMessage(int code, CharSequence text) {
        MessageCallback callback = callbackState.callback;
        if (callback != null) {
            callback.onMessage(code, text);
        }
    }
}
