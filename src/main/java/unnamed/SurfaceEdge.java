package unnamed;

/**
 * CameraX's SurfaceEdge: the surface between two processing nodes. Its consumer can be linked
 * once, and only while the edge is open.
 */
public final class SurfaceEdge {
    public final StreamSpec streamSpec;
    public final boolean hasCameraTransform;
    public final SettableSurface settableSurface = new SettableSurface();
    public boolean consumerLinked;
    public boolean closed;

    public SurfaceEdge(StreamSpec streamSpec, boolean hasCameraTransform) {
        this.streamSpec = streamSpec;
        this.hasCameraTransform = hasCameraTransform;
    }

    public void checkNotClosed() {
        if (closed) {
            throw new IllegalStateException("Edge is already closed.");
        }
    }

    public void close() {
        closed = true;
    }
}
