package unnamed;

/**
 * The producer side that a channel flow's producer sends its values into (kotlinx's
 * ProducerScope); send may suspend.
 */
public interface CancellableContinuation {
    Object send(Object value, Continuation continuation);
}
