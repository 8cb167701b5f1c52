package unnamed;

/**
 * A state identified by its code; FailureState adds the cause.
 */
public class State {
    public final int code;

    public State(int code) {
        this.code = code;
    }
}
