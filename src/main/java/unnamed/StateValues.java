/*
 * Each call wraps the initial value in a new StateValue.
 */
package unnamed;

/** Makes StateValues. */
public abstract class StateValues {
    public static StateValue create(Object initial) {
        return new StateValue(initial);
    }
}
