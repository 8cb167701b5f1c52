package unnamed;

import android.os.Handler;

/** camera2-pipe's Threads: the camera executor (made on first use) and the camera handler. */
public final class CameraThreads {
    public final LazyValue executorLazy;
    private final Handler handler;

    public CameraThreads(LazyValue executorLazy, Handler handler) {
        this.executorLazy = executorLazy;
        this.handler = handler;
    }

    public Handler handler() {
        return handler;
    }
}
