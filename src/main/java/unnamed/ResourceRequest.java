package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

/**
 * One public resource request, on the transport's executor. start answers {status, headers} once
 * the response starts; each read answers the next chunk, or null at the end. As a result handle
 * it takes the outcome of the step in flight: success completes it, error fails the request.
 */
public final class ResourceRequest implements ResponseListener, MethodResultHandle {
    public final RequestState state;
    public final long id;
    public final String url;
    public final LinkedHashMap headers;
    public RequestHandle handle;
    public CompletableFuture pending;
    public boolean started;
    public boolean finished;

    public ResourceRequest(RequestState state, long id, String url, LinkedHashMap headers, CompletableFuture startFuture) {
        this.state = state;
        this.id = id;
        this.url = url;
        this.headers = headers;
        this.pending = startFuture;
    }

    public final void open() {
        try {
            handle = state.transport.openRequest(url, headers, state.executor, this);
            handle.start();
        } catch (TlsException e) {
            onFailed(e);
        }
    }

    public final void read(CompletableFuture future) {
        if (!started || pending != null) {
            future.completeExceptionally(new ResourceRequestException("Public resource request is not readable now"));
        } else if (finished) {
            state.remove(this);
            future.complete(null);
        } else {
            pending = future;
            handle.read();
        }
    }

    public final void cancel() {
        error("invalid", "Public resource request was cancelled", null);
    }

    @Override
    public void onStarted(int status, Map headers) {
        started = true;
        LinkedHashMap response = new LinkedHashMap();
        response.put("status", status);
        response.put("headers", headers);
        success(response);
    }

    @Override
    public void onData(byte[] bytes) {
        success(bytes);
    }

    @Override
    public void onFinished() {
        finished = true;
        if (pending != null) {
            state.remove(this);
            success(null);
        }
    }

    @Override
    public void onFailed(TlsException error) {
        error(error.code, error.getMessage(), null);
    }

    @Override
    public void success(Object result) {
        CompletableFuture future = pending;
        pending = null;
        if (future != null) {
            future.complete(result);
        }
    }

    /** Ends the request: the platform request is cancelled and the step in flight fails. */
    @Override
    public void error(String code, String message, Object details) {
        state.remove(this);
        RequestHandle handle = this.handle;
        this.handle = null;
        if (handle != null && !finished) {
            handle.cancel();
        }
        finished = true;
        CompletableFuture future = pending;
        pending = null;
        if (future != null) {
            future.completeExceptionally(new TlsException(code, message));
        }
    }

    @Override
    public void notImplemented() {
        error("unavailable", "Platform public resource transport unavailable", null);
    }
}
