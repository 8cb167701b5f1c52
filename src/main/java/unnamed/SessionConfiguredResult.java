package unnamed;

/** What the camera reported once a capture session was configured: whether YUV input works. */
public final class SessionConfiguredResult {
    public final boolean yuvSupported;

    public SessionConfiguredResult(boolean yuvSupported) {
        this.yuvSupported = yuvSupported;
    }
}
