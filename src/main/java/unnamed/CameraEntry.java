package unnamed;

import java.util.concurrent.LinkedBlockingQueue;

/** A known camera and the events of its streams, queued until its owner takes them. */
public final class CameraEntry {
    public final CameraId cameraId;
    public final Events events = new Events();

    public CameraEntry(CameraId cameraId) {
        this.cameraId = cameraId;
    }

    public static final class Events {
        public final LinkedBlockingQueue<StreamEvent> queue = new LinkedBlockingQueue<>();

        public void emit(StreamEvent event) {
            queue.add(event);
        }
    }
}
