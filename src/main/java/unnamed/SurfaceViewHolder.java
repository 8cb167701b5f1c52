package unnamed;

/** The preview's SurfaceView part, which takes the camera's surface requests. */
public final class SurfaceViewHolder {
    public final SurfaceViewImpl impl;

    public SurfaceViewHolder(SurfaceViewImpl impl) {
        this.impl = impl;
    }
}
