package unnamed;

/** The capture node's image listener: each image that arrives goes to the node. */
public final class ReaderListener implements ImageAvailableListener {
    public final int kind;
    public final CaptureNode node;

    public ReaderListener(int kind, CaptureNode node) {
        this.kind = kind;
        this.node = node;
    }

    @Override
    public void onImageAvailable(ImageSource reader) {
        ImageProxy image = reader.acquireLatestImage();
        if (image != null) {
            node.onImage(image);
        }
    }
}
