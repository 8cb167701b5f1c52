package unnamed;

/**
 * kotlinx's SubscriptionCountStateFlow: the live number of collectors of a shared flow. It
 * starts from the count seeded with setReplay and moves by updateSubscribers.
 */
public final class SubscriptionCountFlow {
    public final int replay;
    public final int bufferCapacity;
    public final OverflowPolicy onBufferOverflow;
    private int count;

    public SubscriptionCountFlow(int replay, int bufferCapacity, OverflowPolicy onBufferOverflow) {
        this.replay = replay;
        this.bufferCapacity = bufferCapacity;
        this.onBufferOverflow = onBufferOverflow;
    }

    public synchronized void setReplay(int value) {
        count = value;
    }

    public synchronized void updateSubscribers(int delta) {
        count += delta;
    }
}
