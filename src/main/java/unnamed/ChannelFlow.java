package unnamed;

/** kotlinx's ChannelFlow; all of it is BufferedChannel's. */
public abstract class ChannelFlow extends BufferedChannel {
    public ChannelFlow(CoroutineContext context, int capacity, OverflowPolicy bufferOverflow) {
        super(context, capacity, bufferOverflow);
    }
}
