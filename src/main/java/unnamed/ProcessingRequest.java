package unnamed;

/** CameraX's ProcessingRequest: one capture being processed, by id, and its request's state. */
public final class ProcessingRequest {
    public final int id;
    public final RequestWithCallback captureState;

    public ProcessingRequest(int id, RequestWithCallback captureState) {
        this.id = id;
        this.captureState = captureState;
    }
}
