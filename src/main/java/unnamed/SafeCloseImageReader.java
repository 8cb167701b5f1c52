package unnamed;

/** CameraX's SafeCloseImageReaderProxy: closes its reader once, however often it is asked. */
public final class SafeCloseImageReader {
    public final ImageSource reader;
    private boolean closed;

    public SafeCloseImageReader(ImageSource reader) {
        this.reader = reader;
    }

    public synchronized void safeClose() {
        if (!closed) {
            closed = true;
            reader.close();
        }
    }
}
