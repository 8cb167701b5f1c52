package unnamed;

/** The collector a suspend block is given (a FlowCollector). */
public interface ValueCollector extends FlowCollector {
}
