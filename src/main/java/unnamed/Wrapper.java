package unnamed;

/** A channel holder as its consumer receives it. */
public final class Wrapper {
    public final ChannelHolder holder;

    public Wrapper(ChannelHolder holder) {
        this.holder = holder;
    }
}
