package unnamed;

import java.util.function.Consumer;

/** An animation whose result goes to callback when it ends, unless it was cancelled first. */
public final class PendingAnimation {
    public final Consumer callback;
    public Object result;
    public boolean cancelled;

    public PendingAnimation(Consumer callback, Object result) {
        this.callback = callback;
        this.result = result;
    }
}
