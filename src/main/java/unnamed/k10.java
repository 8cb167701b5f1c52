package unnamed;

/** BufferedChannel (kotlinx's ChannelFlow) under its obfuscated name. */
public abstract class k10 extends BufferedChannel {
    public k10(q80 context, int capacity, OverflowPolicy bufferOverflow) {
        super(context, capacity, bufferOverflow);
    }
}
