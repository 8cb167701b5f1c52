package unnamed;

import android.util.Size;

/** CameraX's StreamSpec: the resolution a stream runs at. */
public final class StreamSpec {
    public final Size resolution;

    public StreamSpec(Size resolution) {
        this.resolution = resolution;
    }
}
