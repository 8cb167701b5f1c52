package unnamed;

public interface ChannelFlowSource
extends Flow {
    Flow produceFlow(CoroutineContext context, int capacity, OverflowPolicy overflow);

    // Bits of defaultMask select the default for each of the three arguments.
    static Flow produceFlowWithDefaults(ChannelFlowSource source, HandlerContext context, int capacity, OverflowPolicy overflow, int defaultMask) {
        // Bit 1 swaps in EmptyCoroutineContext.INSTANCE, bit 2 swaps in capacity -3, bit 4 swaps in
        // SUSPEND.
        return source.produceFlow((defaultMask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context, (defaultMask & 2) != 0 ? -3 : capacity, (defaultMask & 4) != 0 ? OverflowPolicy.SUSPEND : overflow);
    }
}
