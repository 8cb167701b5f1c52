package unnamed;

import java.util.concurrent.Executor;

/** The executor a font request's callback runs on. */
public interface CallbackExecutor extends Executor {
}
