package unnamed;

/** A step of CameraX's processing node that depends on the device's quirks; kind says which. */
public final class QuirkAwareOperation {
    public final QuirkSet quirks;
    public final int kind;

    public QuirkAwareOperation(QuirkSet quirks, int kind) {
        this.quirks = quirks;
        this.kind = kind;
    }
}
