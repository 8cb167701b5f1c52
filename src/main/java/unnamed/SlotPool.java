/*
 * Hands out reusable slots from a growable array and counts how many are held. It can also report
 * each change in that count to a subscriber-count flow, created on first request. Subclasses
 * supply the array and the individual slots. Each method changes count, nextIndex, slots and
 * sharedFlow only while holding this object's lock, and it calls the flow and resumes waiters only
 * after leaving that lock.
 */
package unnamed;

import java.util.Arrays;

public abstract class SlotPool {
    public Slot[] slots;

    public int count;

    public int nextIndex;

    public SubscriptionCountFlow sharedFlow;

    public abstract Slot createSlot();

    public abstract Slot[] createSlots();

    /**
     * Doubles the array once count reaches its length. For example, 4 held of 4 gives 8 entries,
     * the last four null. The scan then starts at nextIndex, fills empty entries with new slots
     * and wraps to 0 at the end. It stops only when tryAcquire accepts a slot, and nextIndex is
     * left just past that slot.
     */
    public final Slot acquire() {
        Slot job;
        SubscriptionCountFlow currentFlow;
        synchronized (this) {
            Slot[] currentSlots = slots;
            if (currentSlots == null) {
                currentSlots = createSlots();
                slots = currentSlots;
            } else if (count >= currentSlots.length) {
                Object[] newSlots = Arrays.copyOf(currentSlots, currentSlots.length * 2);
                Slot[] newArray = (Slot[]) newSlots;
                slots = newArray;
                currentSlots = newArray;
            }
            int index = nextIndex;
            do {
                job = currentSlots[index];
                if (job == null) {
                    job = createSlot();
                    currentSlots[index] = job;
                }
                index = index + 1;
                if (index >= currentSlots.length) {
                    index = 0;
                }
            } while (!job.tryAcquire(this));
            nextIndex = index;
            count = count + 1;
            currentFlow = sharedFlow;
        }
        // The flow is told of the new holder after the lock is released, so subscriber code does
        // not run while this pool is locked.
        final SubscriptionCountFlow flow = currentFlow;
        if (flow != null) {
            flow.updateSubscribers(1);
        }
        return job;
    }

    /**
     * Drops count by one, and when it reaches 0 the next scan restarts at index 0. The waiters
     * drained from the slot are resumed with the unit value only after the lock is released,
     * skipping null entries. The flow gets -1 only after that.
     */
    public final void release(Slot job) {
        Continuation[] toResume = null;
        SubscriptionCountFlow currentFlow = null;
        synchronized (this) {
            count = count - 1;
            currentFlow = sharedFlow;
            if (count == 0) {
                nextIndex = 0;
            }
            toResume = job.drainWaiters(this);
        }
        int length = toResume.length;
        int index = 0;
        final Continuation[] waiters = toResume;
        final int size = length;
        while (index < size) {
            final Continuation waiter = waiters[index];
            if (waiter != null) {
                waiter.resumeWith(UnitValue.INSTANCE);
            }
            index = index + 1;
        }
        if (currentFlow != null) {
            currentFlow.updateSubscribers(-1);
        }
    }

    /**
     * Creates the flow on the first call and seeds it through setReplay with the count at that
     * moment. Later calls return the same instance.
     */
    public final SubscriptionCountFlow getSharedFlow() {
        SubscriptionCountFlow flow;
        synchronized (this) {
            flow = sharedFlow;
            if (flow == null) {
                final int currentCount = count;
                flow = new SubscriptionCountFlow(1, Integer.MAX_VALUE, OverflowPolicy.DROP_OLDEST);
                flow.setReplay(currentCount);
                sharedFlow = flow;
            }
        }
        return flow;
    }
}
