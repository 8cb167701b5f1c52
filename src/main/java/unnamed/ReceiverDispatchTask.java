/*
 * Runnable that delivers an int and some text to a MessageHost in one of two ways, chosen by
 * operation. Operation 0 sends them to the host's callback, and any other value calls
 * handleMessage on the host directly.
 */
package unnamed;

public final class ReceiverDispatchTask implements Runnable {
    public final int operation;
    public final MessageHost owner;
    public final int argument;
    public final CharSequence text;

    public ReceiverDispatchTask(MessageHost owner, int argument, CharSequence text, int operation) {
        this.operation = operation;
        this.owner = owner;
        this.argument = argument;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (this.operation) {
            case 0: {
                MessageHost receiver = this.owner;
                CallbackState callback = receiver.callbackState;
                // The callback is created on first use and stored in the host's state, so later
                // tasks reuse the same instance.
                if (callback.callback == null) {
                    callback.callback = new MessageCallback();
                }
                callback.callback.onMessage(this.argument, this.text);
                break;
            }
            default: {
                this.owner.handleMessage(this.argument, this.text);
            }
        }
    }
}
