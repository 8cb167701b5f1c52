package unnamed;

/**
 * kotlinx's AbstractSharedFlowSlot: one collector's place in a SlotPool. Both calls run under
 * the pool's lock.
 */
public abstract class Slot {
    /** Takes the slot for a new collector; false when it is already taken. */
    public abstract boolean tryAcquire(SlotPool pool);

    /** Frees the slot and returns the continuations that were waiting on it, to be resumed. */
    public abstract Continuation[] drainWaiters(SlotPool pool);
}
