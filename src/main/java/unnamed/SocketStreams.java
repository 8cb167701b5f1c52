package unnamed;

/**
 * OkHttp's RealWebSocket.Streams for an upgraded exchange: the connection's socket now belongs to
 * these streams, not to the pool.
 */
public final class SocketStreams {
    public final Editor exchange;

    public SocketStreams(Editor exchange) {
        this.exchange = exchange;
    }
}
