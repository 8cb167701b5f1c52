package unnamed;

/** A surface processor's snapshot: the JPEG quality and rotation asked for, and whom to tell. */
public final class GlSnapshotRequest {
    public final int jpegQuality;
    public final int rotationDegrees;
    public final FutureCompleter completer;

    public GlSnapshotRequest(int jpegQuality, int rotationDegrees, FutureCompleter completer) {
        this.jpegQuality = jpegQuality;
        this.rotationDegrees = rotationDegrees;
        this.completer = completer;
    }
}
