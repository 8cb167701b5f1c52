/*
 * Keeps public resource requests by id, lets at most MAX_OPEN be open at once and queues the rest
 * in arrival order. submit runs each action on one daemon executor thread, where add and remove
 * move requests between open and queued. close marks the transport cancelled and closed and queues
 * a cleanup task; onRequestsCleared then completes closedFuture and queues the engine shutdown.
 * Static helpers check ids, URLs and headers and build the TlsException errors that answer calls.
 */
package unnamed;

import android.content.Context;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The public resource transport of com.peldetia/public_resources: its requests by id, all touched
 * only on its one executor thread. At most MAX_OPEN requests are open at once; later starts wait in
 * queuedRequests. close() fails every request and then shuts the platform engine down.
 */
public final class RequestState {
    public static final int MAX_OPEN = 4;
    /** The request headers Dart may set (lower case); the platform sets every other. */
    public static final List ALLOWED_HEADERS =
            Arrays.asList("accept", "accept-language", "range", "if-range", "if-none-match", "if-modified-since");

    public final HttpEngineTransport transport;
    /**
     * One worker runs tasks in submission order; as a daemon thread it does not keep the process
     * alive.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "PublicResources");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * Insertion order means the iterator in remove yields the oldest waiting request first.
     */
    public final LinkedHashMap queuedRequests = new LinkedHashMap();
    public final HashMap allRequests = new HashMap();
    public final AtomicBoolean cancelled = new AtomicBoolean();
    public final AtomicBoolean closed = new AtomicBoolean();
    public final CompletableFuture closedFuture = new CompletableFuture();
    public final CompletableFuture shutdownFuture = new CompletableFuture();

    public RequestState(Context context) {
        this.transport = new HttpEngineTransport(context);
    }

    public static void validateRequestId(long id) {
        // Valid ids run from 1 to 2^53 - 1, the largest integer a double holds exactly; 0 and
        // 9007199254740992 both throw.
        if (id <= 0 || id > 9007199254740991L) {
            throw new ResourceRequestException("Invalid public resource request ID");
        }
    }

    /** An https URL with a host and no user info or fragment, and only allowed, clean headers. */
    public static LinkedHashMap sanitizeRequest(String url, LinkedHashMap headers) {
        URI uri;
        try {
            uri = new URI(url);
        } catch (URISyntaxException e) {
            throw new ResourceRequestException("Invalid public resource URL");
        }
        // A relative URL such as "/a" has no scheme and fails here, as does an https URL carrying
        // "user@" or "#frag".
        if (!"https".equals(uri.getScheme()) || uri.getHost() == null || uri.getRawUserInfo() != null
                || uri.getRawFragment() != null) {
            throw new ResourceRequestException("Invalid public resource URL");
        }
        LinkedHashMap sanitized = new LinkedHashMap();
        Iterator it = headers.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            // Locale.ROOT keeps lower-casing independent of the device locale, so "Accept" and
            // "accept" become one key.
            String name = ((String) entry.getKey()).toLowerCase(Locale.ROOT);
            String value = (String) entry.getValue();
            // A name repeated after lower-casing throws too, so {"Range": x, "range": y} fails on
            // the second entry; CR or LF in a value would end the header line early.
            if (!ALLOWED_HEADERS.contains(name) || value.length() > 1024 || value.indexOf('\r') >= 0
                    || value.indexOf('\n') >= 0 || sanitized.containsKey(name)) {
                throw new ResourceRequestException("Invalid public resource request header");
            }
            sanitized.put(name, value);
        }
        return sanitized;
    }

    public static TlsException error(String message) {
        return new TlsException("tls", message);
    }

    public static TlsException closedError() {
        return new TlsException("unavailable", "Public resource transport was closed");
    }

    public static TlsException cancelledError() {
        return new TlsException("unavailable", "Public resource transport is closing");
    }

    public static TlsException shutdownError() {
        return new TlsException("unavailable", "Public resource transport did not shut down");
    }

    public static TlsException unexpectedError() {
        return new TlsException("unavailable", "Platform public resource transport unavailable");
    }

    /** Runs action on the executor (CallbackTask kind 6); the future answers the call. */
    public final CompletableFuture submit(RequestAction action) {
        CompletableFuture future = new CompletableFuture();
        try {
            // If the executor is shut down it rejects the task, and the caller gets closedError
            // instead of a future that never completes.
            executor.execute(new CallbackTask(this, action, future, 6));
        } catch (RejectedExecutionException e) {
            future.completeExceptionally(closedError());
        }
        return future;
    }

    public final void add(ResourceRequest request) {
        allRequests.put(request.id, request);
        // Open count is all minus queued, and the new request is already counted: with four open,
        // the fifth gives 5 - 0 > 4 and waits in the queue.
        if (allRequests.size() - queuedRequests.size() > MAX_OPEN) {
            queuedRequests.put(request.id, request);
        } else {
            request.open();
        }
    }

    /** Forgets a request; its open slot goes to the oldest queued one. */
    public final void remove(ResourceRequest request) {
        // The identity check ignores a request that is stale or already removed, so it cannot free
        // a slot twice.
        if (allRequests.get(request.id) != request) {
            return;
        }
        allRequests.remove(request.id);
        queuedRequests.remove(request.id);
        Iterator it = queuedRequests.values().iterator();
        // At most one queued request is promoted: with four open and one queued, after one open
        // request leaves, 4 - 1 = 3 < 4, so the queued one opens.
        if (it.hasNext() && allRequests.size() - queuedRequests.size() < MAX_OPEN) {
            ResourceRequest next = (ResourceRequest) it.next();
            // Dequeued before open, because a failing open calls back into remove.
            it.remove();
            next.open();
        }
    }

    public final void failRequest(MethodResultHandle request, TlsException error) {
        request.error(error.code, error.getMessage(), null);
    }

    /** After close failed every request: later cancels succeed, and the engine shuts down. */
    public final void onRequestsCleared() {
        closedFuture.complete(null);
        // Engine shutdown runs as a later executor task (CleanupRunnable kind 1).
        executor.execute(new CleanupRunnable(this, 1));
    }

    public final void close() {
        // Only the first close gets past compareAndSet; later calls do nothing.
        if (closed.compareAndSet(false, true)) {
            cancelled.set(true);
            try {
                executor.execute(new CleanupRunnable(this, 0));
            } catch (RejectedExecutionException e) {
                // A rejecting executor can run no cleanup, so closedFuture completes here
                // directly.
                closedFuture.complete(null);
            }
        }
    }
}
