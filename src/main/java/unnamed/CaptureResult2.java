package unnamed;

/** What the camera reported once a capture session was configured: whether YUV input works. */
public final class CaptureResult2 {
    public final boolean yuvSupported;

    public CaptureResult2(boolean yuvSupported) {
        this.yuvSupported = yuvSupported;
    }
}
