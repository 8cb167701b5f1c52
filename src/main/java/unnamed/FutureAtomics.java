package unnamed;

/**
 * The atomic field operations of AbstractFutureImpl, kept apart so that one helper
 * (UpdaterAtomicHelper) does them for every future.
 */
public abstract class FutureAtomics {
    public abstract void lazySetThread(Waiter waiter, Thread thread);

    public abstract void lazySetNext(Waiter waiter, Waiter next);

    public abstract boolean compareAndSetWaiters(AbstractFutureImpl future, Waiter expect, Waiter update);

    public abstract boolean compareAndSetListeners(AbstractFutureImpl future, ListenerNode expect, ListenerNode update);

    public abstract boolean compareAndSetValue(AbstractFutureImpl future, Object expect, Object update);

    // Waiter names the thread store setThread.
    public final void setThread(Waiter waiter, Thread thread) {
        lazySetThread(waiter, thread);
    }

    // FutureCompleter names the value compare-and-set casValue.
    public final boolean casValue(AbstractFutureImpl future, Object expect, Object update) {
        return compareAndSetValue(future, expect, update);
    }
}
