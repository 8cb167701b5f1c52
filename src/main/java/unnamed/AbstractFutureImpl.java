/*
 * Holds one outcome, stored in value by compare-and-set from null. Only the first of set,
 * setException or cancel wins; later calls return false. Getters push a Waiter onto a lock-free
 * stack and park, and listeners go onto a second stack. complete swaps each stack for its end
 * marker, unparks the queued threads and hands listeners to their executors. A getter or listener
 * that arrives after that sees the marker and reads value directly.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.concurrent.locks.LockSupport;

/**
 * A future completed once from outside: value is null while pending, then the result (NULL_VALUE
 * for null), a Failure or a Cancellation. Blocked getters wait in a stack of Waiters that
 * completion swaps for Waiter.SENTINEL and unparks; listeners likewise.
 */
public abstract class AbstractFutureImpl implements Future {
    public static final Object NULL_VALUE = new Object();
    /**
     * The updaters find fields by name, so value, listeners, waiters and Waiter's thread and next
     * must keep these names and stay volatile, or class initialization fails.
     */
    public static final FutureAtomics ATOMIC_HELPER = new UpdaterAtomicHelper(
            AtomicReferenceFieldUpdater.newUpdater(Waiter.class, Thread.class, "thread"),
            AtomicReferenceFieldUpdater.newUpdater(Waiter.class, Waiter.class, "next"),
            AtomicReferenceFieldUpdater.newUpdater(AbstractFutureImpl.class, Waiter.class, "waiters"),
            AtomicReferenceFieldUpdater.newUpdater(AbstractFutureImpl.class, ListenerNode.class, "listeners"),
            AtomicReferenceFieldUpdater.newUpdater(AbstractFutureImpl.class, Object.class, "value"));
    /**
     * Null means pending; the writes here are all compare-and-set from null, so once set it does
     * not change again.
     */
    public volatile Object value;
    public volatile ListenerNode listeners;
    public volatile Waiter waiters;

    private static final class Failure {
        final Throwable cause;

        Failure(Throwable cause) {
            this.cause = cause;
        }
    }

    private static final class Cancellation {
        final boolean interrupt;

        Cancellation(boolean interrupt) {
            this.interrupt = interrupt;
        }
    }

    public boolean set(Object result) {
        // Null is stored as NULL_VALUE because null in value means pending; set(null) makes isDone
        // true and get return null.
        if (ATOMIC_HELPER.compareAndSetValue(this, null, result == null ? NULL_VALUE : result)) {
            complete(this);
            return true;
        }
        return false;
    }

    public boolean setException(Throwable throwable) {
        if (ATOMIC_HELPER.compareAndSetValue(this, null, new Failure(throwable))) {
            complete(this);
            return true;
        }
        return false;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // The interrupt flag is only recorded; report throws CancellationException whatever its
        // value.
        if (ATOMIC_HELPER.compareAndSetValue(this, null, new Cancellation(mayInterruptIfRunning))) {
            complete(this);
            return true;
        }
        return false;
    }

    @Override
    public boolean isDone() {
        return value != null;
    }

    @Override
    public boolean isCancelled() {
        return value instanceof Cancellation;
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        try {
            return await(false, 0L);
        } catch (TimeoutException e) {
            // An untimed wait never times out.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // The deadline is an absolute nanoTime, e.g. a 5 ms timeout gives now plus 5,000,000 ns,
        // so await can recompute the time left after each wakeup.
        return await(true, System.nanoTime() + unit.toNanos(timeout));
    }

    private Object await(boolean timed, long deadline) throws InterruptedException, ExecutionException, TimeoutException {
        // Thread.interrupted clears the flag, so an interrupted caller fails before queueing and
        // the flag is consumed.
        if (Thread.interrupted()) {
            throw new InterruptedException();
        }
        Object current = value;
        if (current != null) {
            return report(current);
        }
        Waiter head = waiters;
        // SENTINEL means complete already drained the stack, so there is nothing to wait for.
        if (head != Waiter.SENTINEL) {
            Waiter node = new Waiter();
            do {
                // next is set before the compare-and-set publishes the node, so complete, walking
                // from the head, reaches every older node.
                ATOMIC_HELPER.lazySetNext(node, head);
                if (ATOMIC_HELPER.compareAndSetWaiters(this, head, node)) {
                    while (true) {
                        long left = deadline - System.nanoTime();
                        if (timed && left <= 0L) {
                            // A dead waiter stays in the stack; completion skips its null thread.
                            ATOMIC_HELPER.lazySetThread(node, null);
                            throw new TimeoutException();
                        }
                        if (timed) {
                            // Parking can return early or spuriously, so the loop rechecks time,
                            // interrupt and value on each round.
                            LockSupport.parkNanos(this, left);
                        } else {
                            LockSupport.park(this);
                        }
                        if (Thread.interrupted()) {
                            ATOMIC_HELPER.lazySetThread(node, null);
                            throw new InterruptedException();
                        }
                        current = value;
                        if (current != null) {
                            return report(current);
                        }
                    }
                }
                // Another thread changed the head; retry on the new head unless completion has
                // installed SENTINEL.
                head = waiters;
            } while (head != Waiter.SENTINEL);
        }
        // Completed while this thread was queueing.
        return report(value);
    }

    /**
     * Cancellation becomes CancellationException, Failure becomes ExecutionException with its
     * cause, NULL_VALUE becomes null, and anything else is returned as is.
     */
    private static Object report(Object current) throws ExecutionException {
        if (current instanceof Cancellation) {
            throw new CancellationException("Task was cancelled.");
        }
        if (current instanceof Failure) {
            throw new ExecutionException(((Failure) current).cause);
        }
        return current == NULL_VALUE ? null : current;
    }

    public void addListener(Runnable task, Executor executor) {
        ListenerNode head = listeners;
        // TOMBSTONE means completion already took the listeners, so a pushed node would never run.
        if (head != ListenerNode.TOMBSTONE) {
            ListenerNode node = new ListenerNode(task, executor);
            do {
                node.next = head;
                if (ATOMIC_HELPER.compareAndSetListeners(this, head, node)) {
                    return;
                }
                head = listeners;
            } while (head != ListenerNode.TOMBSTONE);
        }
        // Already done: run it now.
        executor.execute(task);
    }

    /** Wakes every waiter and runs every listener, in the order they were added. */
    public static void complete(AbstractFutureImpl future) {
        Waiter head;
        do {
            // Swapping in SENTINEL makes later await calls skip queueing; the loop retries until
            // no concurrent push lands between the read and the swap.
            head = future.waiters;
        } while (!ATOMIC_HELPER.compareAndSetWaiters(future, head, Waiter.SENTINEL));
        for (Waiter node = head; node != null; node = node.next) {
            Thread thread = node.thread;
            // A null thread marks a waiter that timed out or was interrupted.
            if (thread != null) {
                node.thread = null;
                LockSupport.unpark(thread);
            }
        }
        ListenerNode stack;
        do {
            stack = future.listeners;
        } while (!ATOMIC_HELPER.compareAndSetListeners(future, stack, ListenerNode.TOMBSTONE));
        ListenerNode ordered = null;
        // Reverses the LIFO stack in place, so listeners added as A then B run A first.
        while (stack != null) {
            ListenerNode node = stack;
            stack = stack.next;
            node.next = ordered;
            ordered = node;
        }
        for (; ordered != null; ordered = ordered.next) {
            try {
                ordered.executor.execute(ordered.task);
            } catch (RuntimeException e) {
                // One failing executor must not keep the others from running.
                java.util.logging.Logger.getLogger(AbstractFutureImpl.class.getName())
                        .log(java.util.logging.Level.SEVERE, "Listener failed: " + ordered.task, e);
            }
        }
    }
}
