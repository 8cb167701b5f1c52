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

    // The first commit's TaskRunnable kind that runs a task on the GL thread, or its failure task
    // when the pipeline is no longer ready: 7 for the renderer, 10 for the processor.
    private final int glTaskKind;

    protected GlPipeline(int glTaskKind) {
        this.glTaskKind = glTaskKind;
    }

    public void runOnGlThread(Runnable task, Runnable onFailure) {
        try {
            glExecutor.execute(new TaskRunnable(this, task, onFailure, glTaskKind));
        } catch (RuntimeException e) {
            Log2.warn("SurfaceProcessor", "Unable to execute on the GL thread: " + e);
            onFailure.run();
        }
    }
}
