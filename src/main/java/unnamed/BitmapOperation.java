package unnamed;

/** One step of CameraX's processing node on a bitmap; kind says which. */
public final class BitmapOperation {
    public final int kind;

    public BitmapOperation(int kind) {
        this.kind = kind;
    }
}
