package unnamed;

/**
 * CameraX's SafeCloseImageReaderProxy: a reader closed only once every image it handed out is
 * closed. safeClose asks for that; the last image's close listener (ImageCloseHandler) then
 * closes it and tells closedListener.
 */
public final class SafeCloseImageReader {
    public final ImageSource reader;
    public final Object lock = new Object();
    public int pendingCount;
    public boolean closeRequested;
    public CompletionListener closedListener;

    public SafeCloseImageReader(ImageSource reader) {
        this.reader = reader;
    }

    public void safeClose() {
        synchronized (lock) {
            closeRequested = true;
            reader.clearOnImageAvailableListener();
            if (pendingCount == 0) {
                close();
            }
        }
    }

    public void close() {
        synchronized (lock) {
            reader.close();
        }
    }
}
