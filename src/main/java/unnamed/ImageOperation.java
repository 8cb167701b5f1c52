package unnamed;

/** One step of CameraX's processing node that makes an image from JPEG bytes; kind says which. */
public final class ImageOperation {
    public final int kind;

    public ImageOperation(int kind) {
        this.kind = kind;
    }
}
