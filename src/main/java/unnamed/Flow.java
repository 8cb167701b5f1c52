package unnamed;

/** kotlinx's Flow: a cold stream of values, handed one by one to a collector. */
public interface Flow {
    Object collect(FlowCollector collector, Continuation continuation);
}
