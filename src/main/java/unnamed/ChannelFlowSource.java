package unnamed;

public interface ChannelFlowSource
extends os0 {
    Flow produceFlow(q80 context, int capacity, OverflowPolicy overflow);

    // Bits of defaultMask select the default for each of the three arguments.
    static Flow produceFlowWithDefaults(ChannelFlowSource source, c41 context, int capacity, OverflowPolicy overflow, int defaultMask) {
        // Bit 1 swaps in qk0.X, bit 2 swaps in capacity -3, bit 4 swaps in SUSPEND.
        return source.produceFlow((defaultMask & 1) != 0 ? qk0.X : context, (defaultMask & 2) != 0 ? -3 : capacity, (defaultMask & 4) != 0 ? OverflowPolicy.SUSPEND : overflow);
    }
}
