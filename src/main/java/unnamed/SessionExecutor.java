package unnamed;

import java.util.concurrent.Executor;

/** The executor that a camera session's callbacks run on. */
public interface SessionExecutor extends Executor {
}
