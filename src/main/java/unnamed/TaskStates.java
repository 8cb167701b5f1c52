/*
 * Shared volatile queue state, plus two named sentinel markers for queue bookkeeping.
 */
package unnamed;

public abstract class TaskStates {
    public static volatile TaskQueueState state;
    public static final NamedMarker REMOVED_TASK = new NamedMarker("REMOVED_TASK", 7);
    public static final NamedMarker CLOSED_EMPTY = new NamedMarker("CLOSED_EMPTY", 7);
}
