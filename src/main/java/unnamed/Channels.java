/*
 * Builds an EventChannel with the requested capacity and undelivered-item hook.
 */
package unnamed;

/** kotlinx's Channel(capacity, onBufferOverflow, onUndeliveredElement) factory. */
public final class Channels {
    private Channels() {
    }

    public static EventChannel create(int capacity, Object onBufferOverflow, ChannelHook onUndelivered, int flags) {
        // onBufferOverflow and flags are not passed on to the channel.
        return new EventChannel(capacity, onUndelivered);
    }
}
