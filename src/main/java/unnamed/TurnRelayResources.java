package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * What the TURN-over-TLS relays of one RTC configuration share: a count of holders (each relay
 * server and each open connection holds one, so the accept loops bound connections by it) and the
 * deadline worker that closes connections whose handshake outlives their deadline. The worker
 * starts with the first holder and is shut down when the last one lets go.
 */
public final class TurnRelayResources {
    public int count;
    public ScheduledExecutorService executor;

    public TurnRelayResources(int count) {
        this.count = count;
    }

    public static void retain(TurnRelayResources holder) {
        synchronized (holder) {
            if (holder.executor == null) {
                holder.executor = Executors.newSingleThreadScheduledExecutor(
                    task -> TurnTlsServer.newDaemonThread("deadline", task));
            }
            holder.count++;
        }
    }

    /**
     * Drops one hold. The last one shuts the worker down (pending deadlines are moot once no
     * connection is left) and returns it, so the caller can wait for it to stop; otherwise null.
     */
    public static ExecutorService release(TurnRelayResources holder) {
        synchronized (holder) {
            if (holder.count > 0) {
                holder.count--;
            }
            if (holder.count > 0 || holder.executor == null) {
                return null;
            }
            ExecutorService executor = holder.executor;
            holder.executor = null;
            executor.shutdownNow();
            return executor;
        }
    }
}
