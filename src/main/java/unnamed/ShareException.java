package unnamed;

import java.util.concurrent.CancellationException;

/**
 * A share task that was cancelled, or whose settings generation or batch went away while it ran;
 * its callers get CANCELLED.
 */
public final class ShareException extends CancellationException {
    public ShareException() {
        super("Incoming share task was cancelled");
    }
}
