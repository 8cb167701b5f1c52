package unnamed;

import java.io.IOException;

/** Thrown when a capped stream would pass its size limit. */
public final class SizeLimitException extends IOException {
    public SizeLimitException() {
        super("Size limit exceeded");
    }
}
