package unnamed;

import java.util.ArrayDeque;

/**
 * kotlinx's buffered Channel: offer and poll answer a ChannelFailure instead of an item when the
 * channel is full, empty or closed; receive waits for an item. Items left when it is cancelled go
 * to the undelivered hook.
 */
public final class EventChannel {
    public final int capacity;
    public final ChannelHook onUndelivered;
    private final ArrayDeque items = new ArrayDeque();
    private boolean closed;
    private Throwable closeCause;

    public EventChannel(int capacity, ChannelHook onUndelivered) {
        this.capacity = capacity;
        this.onUndelivered = onUndelivered;
    }

    // True only for the call that closes the channel.
    public synchronized boolean closeWith(boolean cancel, Throwable cause) {
        if (closed) {
            return false;
        }
        closed = true;
        closeCause = cause;
        notifyAll();
        if (cancel && onUndelivered != null) {
            while (!items.isEmpty()) {
                onUndelivered.onUndelivered(items.poll());
            }
        }
        return true;
    }

    public synchronized Object offer(Object item) {
        if (closed) {
            return new ChannelFailure(closeCause);
        }
        if (items.size() >= capacity) {
            return ChannelFailure.EMPTY;
        }
        items.add(item);
        notifyAll();
        return item;
    }

    public synchronized Object poll() {
        if (items.isEmpty()) {
            return closed ? new ChannelFailure(closeCause) : ChannelFailure.EMPTY;
        }
        return items.poll();
    }

    public synchronized Object receive() throws InterruptedException {
        while (items.isEmpty()) {
            if (closed) {
                throw new IllegalStateException("Channel was closed", closeCause);
            }
            wait();
        }
        return items.poll();
    }
}
