package unnamed;

/** kotlinx's FlowCollector: receives the values of a flow, one suspend call each. */
public interface FlowCollector {
    Object emit(Object value, Continuation continuation);
}
