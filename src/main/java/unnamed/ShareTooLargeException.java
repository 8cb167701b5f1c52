package unnamed;

import java.io.IOException;

/** The shared content is larger than the caller's limit; its callers get TOO_LARGE. */
public final class ShareTooLargeException extends IOException {
    public ShareTooLargeException() {
        super("Incoming share content is too large");
    }
}
