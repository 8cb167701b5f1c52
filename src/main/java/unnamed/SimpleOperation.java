package unnamed;

/** One step of CameraX's processing node on a packet or a JPEG image; kind says which. */
public final class SimpleOperation {
    public final int kind;

    public SimpleOperation(int kind) {
        this.kind = kind;
    }
}
