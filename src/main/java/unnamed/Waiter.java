/*
 * Node in a linked list of waiting threads; the no-argument form stores the calling thread through
 * the atomic helper, while SENTINEL stores no thread.
 */
package unnamed;

public final class Waiter {
    public static final Waiter SENTINEL = new Waiter(0);
    public volatile Thread thread;
    public volatile Waiter next;

    public Waiter() {
        ListenableFutureBase.ATOMIC_HELPER.setThread(this, Thread.currentThread());
    }

    public Waiter(int lock) {
    }

}
