package unnamed;

/**
 * Closes a capture node's reader once its surface is no longer used: 0 the main reader, 2 the
 * secondary one. Kind 1 (the extra surface) has no reader of the node's own to close.
 */
public final class ReaderCloser implements Runnable {
    public final SafeCloseImageReader reader;
    public final int kind;

    public ReaderCloser(SafeCloseImageReader reader, int kind) {
        this.reader = reader;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 1 && reader != null) {
            reader.safeClose();
        }
    }
}
