package unnamed;

/** CameraX's ImageCaptureException: why a capture failed, with its error code. */
public final class CaptureFailure extends Exception {
    public final int imageCaptureError;

    public CaptureFailure(String message, int imageCaptureError, Throwable cause) {
        super(message, cause);
        this.imageCaptureError = imageCaptureError;
    }
}
