/*
 * Tracks one outstanding request under the instance lock, using primary and secondary RequestKey
 * slots, an optional token with active and retained flags, and an id counter shared across
 * instances. startRequest succeeds only while both keys and the token are unset, and assignId then
 * gives the primary key a single id. expire and tryAcquire each clear their own flag, and the
 * token is dropped only once both active and retained are false.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class RequestSlotManager {

    public static final ArgPattern TAG = new ArgPattern ("");
    /**
     * Ids start at 20000, and assignId accepts values below 41000, so at most 21000 ids are handed
     * out per process; the counter still advances on a rejected call.
     */
    public static final AtomicInteger idCounter = new AtomicInteger(20000);
    public RequestKey primary;
    public RequestKey secondary;
    public Long token;
    public boolean active;
    public boolean retained;

    /**
     * Throws IllegalStateException if a key or token is already set, and IllegalArgumentException
     * if maxRequests is negative; maxRequests is otherwise only checked for its sign.
     */
    public final synchronized RequestKey startRequest(int maxRequests, String initData) {
        initData.getClass();
        if (primary == null
                && secondary == null
                && token == null) {
            if (maxRequests >= 0) {
                RequestKey k = new RequestKey(SessionTokens.parse(initData));
                primary = k;
                return k;
            } else {
                throw new IllegalArgumentException("Failed requirement.");
            }
        } else {
            throw new IllegalStateException("Check failed.");
        }
    }

    /**
     * Acts only on a matching token, and an active token stays set until tryAcquire clears it.
     */
    public final synchronized void expire(long expectedToken) {
        if (token == null) {
            return;
        }
        long expired = token;
        if (expired != expectedToken) {
            return;
        }
        retained = false;
        if (!active) {
            token = null;
        }

    }

    public final synchronized boolean isPrimary(RequestKey key) {
        key.getClass();
        return primary == key;
    }

    public final synchronized boolean isHeld(long heldToken) {
        return token != null && (heldToken == token) && active;

    }

    /**
     * Fails unless the key is primary and has no id yet; for example, the first successful call
     * returns 20000.
     */
    public final synchronized int assignId(RequestKey key) {
        if (isPrimary(key) && key.assignedId == null) {
            int value = idCounter.getAndIncrement();
            if (value < 41000) {
                key.assignedId = value;
                return value;
            } else {
                throw new IllegalStateException("Check failed.");
            }
        } else {
            throw new IllegalStateException("Check failed.");
        }
    }

    public final synchronized void releaseSecondary(RequestKey key) {
        key.getClass();
        if (secondary != key) {
            return;
        }
        secondary = null;
    }

    /**
     * Succeeds only when lock equals the held token and the token is active; it then deactivates
     * the token, drops it unless retained, and returns lock.
     */
    public final synchronized Long tryAcquire(Long lock) {
        if (lock != null) {
            Long l = this.token;
            long n = lock;
            if (l != null && l == n && active) {
                active = false;
                if (!retained) {
                    token = null;
                }
                return lock;
            }
        }
        return null;
    }

}
