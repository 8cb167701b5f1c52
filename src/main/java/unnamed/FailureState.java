/*
 * Failure state that pairs a status code, passed to State, with its causing throwable.
 */
package unnamed;

public final class FailureState extends State {
    public final Throwable cause;

    public FailureState(Throwable cause, int code) {
        super(code);
        this.cause = cause;
    }
}
