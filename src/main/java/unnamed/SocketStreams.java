package unnamed;

/**
 * OkHttp's RealWebSocket.Streams for an upgraded exchange (an Editor): the connection's socket now
 * belongs to these streams, not to the pool.
 */
public final class SocketStreams {
    public final Object exchange;

    public SocketStreams(Object exchange) {
        this.exchange = exchange;
    }
}
