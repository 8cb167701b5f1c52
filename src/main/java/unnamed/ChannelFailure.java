package unnamed;

/** kotlinx's ChannelResult.Failed: no item, because the channel is empty or closed (cause). */
public final class ChannelFailure {
    public static final ChannelFailure EMPTY = new ChannelFailure(null);

    public final Throwable cause;

    public ChannelFailure(Throwable cause) {
        this.cause = cause;
    }
}
