package unnamed;

import android.net.http.UrlRequest;

import java.nio.ByteBuffer;

/** A platform UrlRequest that Dart pulls: each read asks for the next chunk of at most 64 KiB. */
public final class RequestHandle {
    public final int kind;
    public final UrlRequest request;
    // One chunk buffer for the request: a read starts only after the last one's bytes were copied out.
    private final ByteBuffer buffer = ByteBuffer.allocateDirect(65536);

    public RequestHandle(int kind, UrlRequest request) {
        this.kind = kind;
        this.request = request;
    }

    public final void start() {
        request.start();
    }

    public final void read() {
        buffer.clear();
        request.read(buffer);
    }

    public final void cancel() {
        request.cancel();
    }
}
