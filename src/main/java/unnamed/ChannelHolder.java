package unnamed;

/** The channel a wrapper is made around and handed to the waiting consumer (DispatchRunnable3 kind 4). */
public final class ChannelHolder {
    public final Object channel;

    public ChannelHolder(Object channel) {
        this.channel = channel;
    }
}
