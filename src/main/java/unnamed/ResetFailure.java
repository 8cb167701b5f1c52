package unnamed;

import java.io.IOException;

/** A stream that a share task left open could not be closed when its holder was reset. */
public final class ResetFailure extends RuntimeException {
    public ResetFailure(IOException cause) {
        super(cause);
    }
}
