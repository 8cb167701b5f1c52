package unnamed;

/** CameraX's ForwardingImageProxy.OnImageCloseListener: told when an image is closed. */
public interface CompletionListener {
    void onResult(ImageProxy image) throws Exception;
}
