package unnamed;

import java.util.concurrent.Executor;

/** Glide's EngineJob: the executors its decode task runs on when it moves to loading a source. */
public final class LoadJob {
    public final Executor sourceExecutor;
    public final Executor alternateExecutor;
    public final boolean useAlternateExecutor;

    public LoadJob(Executor sourceExecutor, Executor alternateExecutor, boolean useAlternateExecutor) {
        this.sourceExecutor = sourceExecutor;
        this.alternateExecutor = alternateExecutor;
        this.useAlternateExecutor = useAlternateExecutor;
    }
}
