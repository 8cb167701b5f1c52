package unnamed;

import java.io.IOException;
import java.net.ProtocolException;

/**
 * OkHttp's Exchange.ResponseBodySource: reads a response body from the codec's source and checks
 * it against the announced length. The exchange (an Editor) owns it; completed says the body
 * ended, failed or was closed.
 */
public final class BodySource implements ByteSource {
    public final Object exchange;
    public final ByteSource delegate;
    public final long contentLength;
    public boolean completed;
    public boolean closed;
    public long bytesReceived;

    public BodySource(Object exchange, ByteSource delegate, long contentLength, boolean completed) {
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
            completed = true;
            throw e;
        }
        if (read == -1) {
            completed = true;
            return -1;
        }
        long received = bytesReceived + read;
        // -1 means the length was not announced, so any amount is accepted.
        if (contentLength != -1L && received > contentLength) {
            completed = true;
            throw new ProtocolException("expected " + contentLength + " bytes but received " + received);
        }
        bytesReceived = received;
        if (received == contentLength) {
            completed = true;
        }
        return read;
    }

    @Override
    public void close() throws IOException {
        if (closed) {
            return;
        }
        closed = true;
        completed = true;
        delegate.close();
    }
}
