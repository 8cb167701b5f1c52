package unnamed;

import java.io.IOException;
import java.net.ProtocolException;

/**
 * OkHttp's Exchange.ResponseBodySource: reads a response body from the codec's source and checks
 * it against the announced length. When the body ends, fails or is closed, its exchange (an Editor)
 * is told once that the response side is done.
 */
public final class BodySource implements ByteSource {
    public final Editor exchange;
    public final ByteSource delegate;
    public final long contentLength;
    public boolean completed;
    public boolean closed;
    public long bytesReceived;

    public BodySource(Editor exchange, ByteSource delegate, long contentLength, boolean completed) {
        this.exchange = exchange;
        this.delegate = delegate;
        this.contentLength = contentLength;
        this.completed = completed;
    }

    @Override
    public int read(byte[] sink, int offset, int byteCount) throws IOException {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        int read;
        try {
            read = delegate.read(sink, offset, byteCount);
        } catch (IOException e) {
            throw complete(e);
        }
        if (read == -1) {
            complete(null);
            return -1;
        }
        long received = bytesReceived + read;
        // -1 means the length was not announced, so any amount is accepted.
        if (contentLength != -1L && received > contentLength) {
            throw complete(new ProtocolException("expected " + contentLength + " bytes but received " + received));
        }
        bytesReceived = received;
        if (received == contentLength) {
            complete(null);
        }
        return read;
    }

    /** The first completion tells the exchange; the failure, if any, is handed back. */
    public IOException complete(IOException e) {
        if (completed) {
            return e;
        }
        completed = true;
        return Editor.bodyComplete(exchange, true, e, 0);
    }

    @Override
    public void close() throws IOException {
        if (closed) {
            return;
        }
        closed = true;
        try {
            delegate.close();
            complete(null);
        } catch (IOException e) {
            throw complete(e);
        }
    }
}
