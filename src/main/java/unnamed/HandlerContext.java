package unnamed;

import android.os.Handler;

/**
 * kotlinx's HandlerContext: the dispatcher that runs coroutines on a Handler's
 * looper; invokeImmediately skips the post when already on that looper.
 */
public final class HandlerContext implements CoroutineContext {
    public final Handler handler;
    public final boolean invokeImmediately;

    public HandlerContext(Handler handler, boolean invokeImmediately) {
        this.handler = handler;
        this.invokeImmediately = invokeImmediately;
    }

    @Override
    public Object key() {
        return InterceptorKey.KEY;
    }

    @Override
    public String toString() {
        return invokeImmediately ? handler + ".immediate" : handler.toString();
    }
}
