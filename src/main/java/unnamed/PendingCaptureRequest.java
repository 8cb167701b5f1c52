package unnamed;

/** CameraX's ProcessingRequest as the capture node tracks it: the request's id. */
public final class PendingCaptureRequest {
    public final int requestId;

    public PendingCaptureRequest(int requestId) {
        this.requestId = requestId;
    }
}
