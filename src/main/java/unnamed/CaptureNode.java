package unnamed;

/**
 * CameraX's CaptureNode: the readers and edges of the capture pipeline. A request waits in
 * pendingRequest until its image arrives; the pair then goes on to the processing input.
 */
public final class CaptureNode {
    public Object pendingRequest;
    public NoMetadataImageReader noMetadataReader;
    public CaptureInput inputEdge;
    public SafeCloseImageReader safeReader;
    public SafeCloseImageReader secondaryReader;
    public ProcessingInput outputEdge;

    public void onRequest(Object request) {
        pendingRequest = request;
    }

    // A failed request is dropped and its error handed on.
    public void onError(Object error) {
        pendingRequest = null;
        if (outputEdge != null) {
            outputEdge.errorEdge.accept(error);
        }
    }

    public void onImage(ImageProxy image) {
        Object request = pendingRequest;
        if (request == null || outputEdge == null) {
            // an image no request waits for is not kept
            image.close();
            return;
        }
        pendingRequest = null;
        outputEdge.edge.accept(new KeyValue(request, image));
    }

    public void onCaptureCompleted(int captureConfigId, Object result) {
    }
}
