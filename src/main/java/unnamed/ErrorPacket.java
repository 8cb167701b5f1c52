package unnamed;

/** A capture request's failure as the capture node hands it on: the request id and the error. */
public final class ErrorPacket {
    public final int requestId;
    public final CaptureFailure failure;

    public ErrorPacket(int requestId, CaptureFailure failure) {
        this.requestId = requestId;
        this.failure = failure;
    }
}
