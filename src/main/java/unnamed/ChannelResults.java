package unnamed;

/** kotlinx's ChannelResult checks. */
public final class ChannelResults {
    private ChannelResults() {
    }

    // An item taken from a channel must be a value, not a failure.
    public static void checkValue(Object item) {
        if (item instanceof ChannelFailure) {
            throw new IllegalStateException("Channel result is a failure", ((ChannelFailure) item).cause);
        }
    }
}
