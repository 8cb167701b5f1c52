package unnamed;

/** States of a channel's close handler slot besides the handler itself. */
public abstract class ChannelSymbols {
    public static final MarkerSymbol CLOSE_HANDLER_CLOSED = new MarkerSymbol("CLOSE_HANDLER_CLOSED");
    public static final MarkerSymbol CLOSE_HANDLER_INVOKED = new MarkerSymbol("CLOSE_HANDLER_INVOKED");
}
