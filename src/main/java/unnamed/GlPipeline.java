package unnamed;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * What CameraX's two surface processors share: a GL thread of their own and the output surfaces
 * they draw to, by output. Work posted after release runs its failure task instead.
 */
public abstract class GlPipeline {
    public final HashMap surfaces = new HashMap();
    public volatile boolean ready = true;
    private final ExecutorService glExecutor = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "GL Thread");
        thread.setDaemon(true);
        return thread;
    });

    public void runOnGlThread(Runnable task, Runnable onFailure) {
        try {
            glExecutor.execute(() -> {
                if (ready) {
                    task.run();
                } else {
                    onFailure.run();
                }
            });
        } catch (RuntimeException e) {
            Log2.warn("SurfaceProcessor", "Unable to execute on the GL thread: " + e);
            onFailure.run();
        }
    }
}
