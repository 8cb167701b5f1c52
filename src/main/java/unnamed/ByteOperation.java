package unnamed;

/** One step of CameraX's processing node on JPEG bytes; kind says which. */
public final class ByteOperation {
    public final int kind;

    public ByteOperation(int kind) {
        this.kind = kind;
    }
}
