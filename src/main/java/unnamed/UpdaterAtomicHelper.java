/*
 * Implements the FutureAtomics operations with field updaters passed in at construction: three
 * target fields of the future (waiters, listeners, value) and two target fields of each Waiter
 * node (thread, next). The three compare-and-set methods loop until the swap succeeds or the field
 * no longer holds the expected value. lazySetNext and lazySetThread write through lazySet, an
 * ordered store that other threads may observe later than a volatile write would make it visible.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class UpdaterAtomicHelper extends FutureAtomics
{
    /**
     * Each updater is bound to one field and used only for that field's operation below; the
     * thread and next updaters act on Waiter nodes, and the other three act on the future.
     */
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater waitersUpdater;
    public final AtomicReferenceFieldUpdater listenersUpdater;
    public final AtomicReferenceFieldUpdater valueUpdater;

    public UpdaterAtomicHelper(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater nextUpdater, AtomicReferenceFieldUpdater waitersUpdater, AtomicReferenceFieldUpdater listenersUpdater, AtomicReferenceFieldUpdater valueUpdater)
    {
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.waitersUpdater = waitersUpdater;
        this.listenersUpdater = listenersUpdater;
        this.valueUpdater = valueUpdater;
    }

    @Override
    public final boolean compareAndSetListeners(AbstractFutureImpl abstractFuture, ListenerNode listenerNode, ListenerNode listenerNode2)
    {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        // The loop retries only while the field still holds listenerNode by identity; as soon as
        // another thread has installed a different node, false is returned so the caller can
        // re-read and decide again.
        while (true)
        {
            atomicReferenceFieldUpdater = listenersUpdater;
            if (atomicReferenceFieldUpdater.compareAndSet(abstractFuture, listenerNode, listenerNode2))
            {
                return true;
            }
            if (atomicReferenceFieldUpdater.get(abstractFuture) != listenerNode)
            {
                return false;
            }
        }
    }

    @Override
    public final boolean compareAndSetValue(AbstractFutureImpl abstractFuture, Object expect, Object update)
    {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        while (true)
        {
            atomicReferenceFieldUpdater = valueUpdater;
            if (atomicReferenceFieldUpdater.compareAndSet(abstractFuture, expect, update))
            {
                return true;
            }
            // Comparison is by reference, so an equal but distinct value counts as changed and
            // ends the loop with false.
            if (atomicReferenceFieldUpdater.get(abstractFuture) != expect)
            {
                return false;
            }
        }
    }

    @Override
    public final boolean compareAndSetWaiters(AbstractFutureImpl abstractFuture, Waiter waiter, Waiter waiter2)
    {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        while (true)
        {
            atomicReferenceFieldUpdater = waitersUpdater;
            if (atomicReferenceFieldUpdater.compareAndSet(abstractFuture, waiter, waiter2))
            {
                return true;
            }
            if (atomicReferenceFieldUpdater.get(abstractFuture) != waiter)
            {
                return false;
            }
        }
    }

    @Override
    public final void lazySetNext(Waiter waiter, Waiter waiter2)
    {
        // lazySet is cheaper than a volatile write and gives no immediate visibility, so other
        // threads may see the new next link only after a later synchronizing action.
        nextUpdater.lazySet(waiter, waiter2);
    }

    @Override
    public final void lazySetThread(Waiter waiter, Thread thread)
    {
        threadUpdater.lazySet(waiter, thread);
    }
}
