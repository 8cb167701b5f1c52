package unnamed;

/** A Flow whose t is collect. */
public interface CollectableFlow extends Flow {
    default Object t(FlowCollector collector, Continuation continuation) {
        return collect(collector, continuation);
    }
}
