/*
 * Queues actions against a sequence-and-acknowledgement handshake. recordSequence stores
 * timestamps, and recordAck confirms one of them, opening a registration deadline 45 seconds after
 * that timestamp was recorded. register accepts actions only within the current generation and
 * before that deadline, either queued or started at once with a 10-second timer. A new sequence,
 * an expired deadline, clearAll or close drains every action. Drained or removed actions have
 * their callbacks run outside the lock, so callbacks cannot block other threads on this monitor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.LongSupplier;

public final class TimedActionQueue implements AutoCloseable {
    /**
     * Caps pendingKeys; recordSequence evicts the oldest entries until fewer than 4 remain, then
     * adds one.
     */
    private static final int CALLBACK_HISTORY_LIMIT = 4;
    public final LongSupplier clock;
    public final int sizeLimit;
    public final boolean closeCountsAsFull;
    public final ScheduledThreadPoolExecutor executor;

    /**
     * Maps each recorded timestamp to the clock time it was recorded, in insertion order so
     * eviction drops the oldest.
     */
    public final LinkedHashMap pendingKeys = new LinkedHashMap<>();
    /**
     * Maps action ids to PendingAction; timers holds only ids registered with skipQueue.
     */
    public final HashMap entries = new HashMap<>();
    public final HashMap timers = new HashMap<>();
    public ScheduledFuture timeoutFuture;
    /**
     * Current sequence; register and recordAck must match it.
     */
    public long generation;
    public boolean closed;

    /**
     * Zero until an acknowledgement arrives, and reset to zero by drain; because register rejects
     * clock values at or past it, nothing registers before the first valid acknowledgement.
     */
    public long deadline;
    public long lastSeq;
    public long lastKey;

    public TimedActionQueue(LongSupplier clock) {
        // With these defaults the queue holds up to 2 queued actions plus 1 started action.
        this(clock, 2, true);
    }

    public TimedActionQueue(LongSupplier clock, int sizeLimit, boolean closeCountsAsFull) {
        this.clock = clock;
        this.sizeLimit = sizeLimit;
        this.closeCountsAsFull = closeCountsAsFull;
        this.executor = new ScheduledThreadPoolExecutor(1, new SimpleThreadFactory(0));
        // Cancelled timers are removed from the single-thread executor's queue instead of
        // lingering until due.
        this.executor.setRemoveOnCancelPolicy(true);
    }

    /**
     * Runs every first action, then every second action, each in its own try, so a
     * RuntimeException from one does not stop the rest; a null list does nothing.
     */
    public static void runCallbacks(ArrayList list) {
        if (list != null) {
            for (Object o : list) {
                PendingAction action = (PendingAction) o;
                try {
                    action.firstAction.run();
                } catch (RuntimeException e) {}
            }

            for (Object o : list) {
                PendingAction action = (PendingAction) o;
                try {
                    action.secondAction.run();
                } catch (RuntimeException e) {}
            }
        }
    }

    /**
     * True only while not closed, before the deadline, and within 10 seconds of a timed action's
     * start.
     */
    public final synchronized boolean isActive(String msgId) {
        PendingAction action = (PendingAction) this.entries.get(msgId);
        long now = this.clock.getAsLong();
        if (this.closed || action == null || !this.timers.containsKey(msgId) || now >= this.deadline) {
            return false;
        }
        return action.startedAt >= 0 && now >= action.startedAt && now - action.startedAt < 10L * 1000;
    }

    /**
     * True for a queued action that has not started, in generation g, before the deadline.
     */
    public final synchronized boolean isAvailable(long g, String msgId) {
        PendingAction action = (PendingAction) this.entries.get(msgId);
        if (this.closed || this.generation != g || action == null || action.startedAt >= 0 || this.timers.containsKey(msgId)) {
            return false;
        }
        return this.clock.getAsLong() < this.deadline;
    }

    public final boolean recordSequence(long timestamp, long sequence) {
        ArrayList callbacks;
        synchronized (this) {
            if (closed || timestamp <= 0 || sequence <= 0 || sequence < generation) {
                return false;
            }

            // A newer sequence drains actions from the old generation and resets both timestamp
            // watermarks.
            if (sequence != generation) {
                callbacks = drain();
                generation = sequence;
                lastKey = 0;
                lastSeq = 0;
            } else {
                callbacks = null;
            }

            // Timestamps must strictly increase within a generation; for example, after 7, a 7 or
            // a 5 is rejected.
            if (timestamp <= lastSeq) {
                return false;
            }
            lastSeq = timestamp;
            while (pendingKeys.size() >= CALLBACK_HISTORY_LIMIT) {
                pendingKeys.remove(pendingKeys.keySet().iterator().next());
            }
            pendingKeys.put(timestamp, clock.getAsLong());
        }
        runCallbacks(callbacks);
        return true;
    }

    public final synchronized boolean registerIfIdle(String msgId, long generation, com.valsaza.webrtc.c call, com.valsaza.webrtc.c onTimeout) {
        return entries.isEmpty() && register(msgId, generation, false, call, onTimeout);
    }

    /**
     * Returns false instead of throwing on every rejection, and takes the lock even when called
     * from registerIfIdle.
     */
    public final boolean register(String id, long sequence, boolean skipQueue, Runnable call, Runnable onTimeout) {
        synchronized (this) {
            // Ids must be 1 to 128 characters long.
            if (closed || id == null || id.isEmpty() || id.length() > 128 || generation != sequence || clock.getAsLong() >= deadline) {
                return false;
            }
            if (entries.containsKey(id)) {
                return false;
            }

            // The extra slot, present only when closeCountsAsFull is true, is for a started
            // action; for example, sizeLimit 2 gives a limit of 3.
            int limit = sizeLimit + (closeCountsAsFull ? 1 : 0);

            int queueSize = entries.size();

            if (queueSize >= limit) {
                return false;
            }

            // A started action is allowed only when closeCountsAsFull is true and no timer is
            // running, so at most one exists at a time.
            if (skipQueue && (!closeCountsAsFull || !timers.isEmpty())) {
                return false;
            }

            // Counts queued actions, which are entries without a timer.
            int activeSize = queueSize - timers.size();

            if (!skipQueue && activeSize >= sizeLimit) {
                return false;
            }

            // A startedAt of -1 marks an action as queued, which isAvailable checks for.
            long v = skipQueue ? this.clock.getAsLong() : -1;
            this.entries.put(id, new PendingAction(call, onTimeout, v));

            if (skipQueue) {
                // The timer fires after 10 seconds, matching the window that isActive accepts.
                ScheduledFuture<?> schedule = this.executor.schedule(new DispatchRunnable2(this, 18, id), 10000L, TimeUnit.MILLISECONDS);
                this.timers.put(id, schedule);
            }

            return true;
        }
    }

    /**
     * The timestamp must be one recordSequence stored in this generation and newer than the last
     * acknowledged one.
     */
    public final boolean recordAck(long timestamp, long sequence) {
        ArrayList callbacks;
        synchronized (this) {
            if (closed || sequence != generation || timestamp <= lastKey) {
                return false;
            }
            Long value = (Long) pendingKeys.remove(timestamp);
            long now = clock.getAsLong();

            // Rejects entries that were never recorded or were evicted, that carry a future time,
            // or that are at least 45 seconds old.
            if (value == null || value > now || now - value >= 45L * 1000) {
                return false;
            }
            // If an earlier deadline has already passed, the old actions are drained before the
            // new deadline is set.
            callbacks = deadline != 0 && now >= deadline ? drain() : null;

            this.lastKey = timestamp;
            // For example, a timestamp recorded at clock 1000 gives a deadline of 46000.
            this.deadline = value + 45L * 1000;

            this.pendingKeys.entrySet().removeIf(new KeyAtMostPredicate(timestamp));
            this.scheduleExpiry();
        }

        runCallbacks(callbacks);
        return true;
    }

    /**
     * Callers must hold the lock; this method cancels every timer and hands back every action for
     * runCallbacks, leaving generation and the watermarks unchanged.
     */
    public final ArrayList drain() {
        this.deadline = 0L;
        this.pendingKeys.clear();
        if (this.timeoutFuture != null) {
            this.timeoutFuture.cancel(false);
        }

        this.timeoutFuture = null;

        HashMap<?, ? extends ScheduledFuture> map = this.timers;

        for (ScheduledFuture future : map.values()) {
            future.cancel(false);
        }
        this.timers.clear();

        ArrayList list = new ArrayList<>(this.entries.values());
        this.entries.clear();

        return list;
    }

    /**
     * Replaces any earlier expiry task, so only one is pending at a time.
     */
    public final void scheduleExpiry() {
        if (this.timeoutFuture != null) {
            this.timeoutFuture.cancel(false);
        }

        // A deadline already in the past schedules the task with zero delay.
        ScheduledFuture future = this.executor.schedule(new RunnableTask(10, this), Math.max(0, this.deadline - this.clock.getAsLong()), TimeUnit.MILLISECONDS);
        this.timeoutFuture = future;
    }

    /**
     * Removing an unknown key runs no callbacks.
     */
    public final void remove(String key) {
        ArrayList callbackList = new ArrayList<>();
        synchronized (this) {
            PendingAction action = (PendingAction) this.entries.remove(key);
            ScheduledFuture timer = (ScheduledFuture) this.timers.remove(key);
            if (timer != null) {
                timer.cancel(false);
            }
            if (action != null) {
                callbackList.add(action);
            }
        }
        runCallbacks(callbackList);
    }

    /**
     * A second call returns at once; the first drains, then runs callbacks outside the lock.
     */
    @Override
    public final void close() {
        ArrayList callbacks;
        synchronized (this) {
            if (this.closed) {
                return;
            } else {
                this.closed = true;
                callbacks = this.drain();
            }
        }
        try {
            runCallbacks(callbacks);
        } finally {
            // The executor is shut down even if a callback throws something other than a
            // RuntimeException.
            this.executor.shutdownNow();
        }
    }

    /**
     * Drains like close does, but leaves the queue open for new registrations.
     */
    public final void clearAll() {
        ArrayList drained;
        synchronized (this) {
            drained = this.drain();
        }
        runCallbacks(drained);
    }
}
