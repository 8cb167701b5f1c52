package unnamed;

/**
 * Receives coded messages (a code and its text, such as an error and its description). It keeps
 * the last one and hands each to the callback that its callback state holds.
 */
public class MessageHost {
    public final CallbackState callbackState = new CallbackState();
    public int lastCode;
    public CharSequence lastText;

    public void handleMessage(int code, CharSequence text) {
        this.lastCode = code;
        this.lastText = text;
        MessageCallback callback = callbackState.callback;
        if (callback != null) {
            callback.onMessage(code, text);
        }
    }
}
