/*
 * Turns the platform UrlRequest's events into calls on one ResponseListener: onStarted with the
 * status and checked headers, onData for each read buffer, then onFinished or onFailed. A redirect
 * to a non-https location or a header check that throws cancels the request through fail, and the
 * failed flag then keeps the resulting onCanceled from reporting a second failure.
 */
package unnamed;

import android.net.http.HttpException;
import android.net.http.UrlRequest;
import android.net.http.UrlResponseInfo;

import java.nio.ByteBuffer;

/**
 * The platform request's callback: checks the response headers (HttpEngineTransport.readHeaders
 * and stripContentEncoding), follows only https redirects, and hands the rest to the listener.
 */
public final class UrlCallback implements UrlRequest.Callback {
    public final ResponseListener listener;
    public final boolean rangeRequested;
    public boolean failed;

    public UrlCallback(ResponseListener listener, boolean rangeRequested) {
        this.listener = listener;
        this.rangeRequested = rangeRequested;
    }

    @Override
    public void onRedirectReceived(UrlRequest request, UrlResponseInfo info, String newLocationUrl) {
        // Any other scheme, plain http included, is refused and the request cancelled.
        if (newLocationUrl.startsWith("https://")) {
            request.followRedirect();
        } else {
            fail(request, RequestState.error("Public resource redirect leaves https"));
        }
    }

    @Override
    public void onResponseStarted(UrlRequest request, UrlResponseInfo info) {
        try {
            int status = info.getHttpStatusCode();
            listener.onStarted(status,
                    HttpEngineTransport.stripContentEncoding(HttpEngineTransport.readHeaders(info), status, rangeRequested));
        } catch (TlsException e) {
            // The TlsException's own code reaches the listener unchanged.
            fail(request, e);
        }
    }

    @Override
    public void onReadCompleted(UrlRequest request, UrlResponseInfo info, ByteBuffer buffer) {
        // flip makes the bytes just read readable, so remaining is their count; the copy hands the
        // listener an array of its own.
        buffer.flip();
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        listener.onData(bytes);
    }

    @Override
    public void onSucceeded(UrlRequest request, UrlResponseInfo info) {
        listener.onFinished();
    }

    @Override
    public void onFailed(UrlRequest request, UrlResponseInfo info, HttpException error) {
        if (!failed) {
            failed = true;
            listener.onFailed(new TransportException("network", error.getMessage()));
        }
    }

    @Override
    public void onCanceled(UrlRequest request, UrlResponseInfo info) {
        if (!failed) {
            failed = true;
            listener.onFailed(new TlsException("invalid", "Public resource request was cancelled"));
        }
    }

    public final void fail(UrlRequest request, TlsException error) {
        // Set before cancel, so the onCanceled that cancel leads to finds failed true and stays
        // silent.
        failed = true;
        request.cancel();
        listener.onFailed(error);
    }
}
