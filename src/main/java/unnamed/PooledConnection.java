package unnamed;

import java.io.IOException;
import java.net.Socket;

/**
 * OkHttp's RealConnection as the exchange sees it: its socket, and whether the pool may still give
 * it new exchanges. A failure, or a socket taken over by an upgrade, ends its reuse.
 */
public final class PooledConnection implements CodecCarrier {
    public final Socket socket;
    public boolean noNewExchanges;

    public PooledConnection(Socket socket) {
        this.socket = socket;
    }

    public synchronized void noNewExchanges() {
        noNewExchanges = true;
    }

    @Override
    public synchronized void trackFailure(HttpCall call, IOException e) {
        noNewExchanges = true;
    }
}
