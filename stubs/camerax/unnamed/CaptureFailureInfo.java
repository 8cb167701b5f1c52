package unnamed;

/** Stand-in for CameraX's ImageCaptureException: why a capture gave no image. */
public final class CaptureFailureInfo extends Exception {
    public CaptureFailureInfo(String message) {
        super(message);
    }
}
