package unnamed;

/** CameraX's ProcessingRequest: one capture being processed, by id, and its request's state. */
public final class ProcessingRequest {
    public final int id;
    public final CaptureState2 captureState;

    public ProcessingRequest(int id, CaptureState2 captureState) {
        this.id = id;
        this.captureState = captureState;
    }
}
