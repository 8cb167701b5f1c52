package unnamed;

import java.util.ArrayDeque;

/**
 * camera2-pipe's zero-shutter-lag ring buffer: the newest converged images first, at most three.
 */
public final class ImageMetadataCache {
    public final Object lock = new Object();
    public final Object images = new ArrayDeque<ImageProxy>();
    public Object callback;

    public ImageProxy removeOldest() {
        return ((ArrayDeque<ImageProxy>) images).pollLast();
    }
}
