package unnamed;

import java.util.concurrent.ForkJoinPool;

/** kotlinx's Dispatchers.Default: runs coroutines on the shared pool of worker threads. */
public final class SharedPoolDispatcher implements q80 {
    @Override
    public Object key() {
        return InterceptorKey.KEY;
    }

    public void dispatch(Runnable block) {
        ForkJoinPool.commonPool().execute(block);
    }

    @Override
    public String toString() {
        return "Dispatchers.Default";
    }
}
