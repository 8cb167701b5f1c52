package unnamed;

import android.os.Handler;

/**
 * kotlinx's HandlerContext (obfuscated name): the dispatcher that runs coroutines on a Handler's
 * looper; invokeImmediately skips the post when already on that looper.
 */
public final class c41 implements q80 {
    public final Handler handler;
    public final boolean invokeImmediately;

    public c41(Handler handler, boolean invokeImmediately) {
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
