/*
 * Turns a FailureResult wrapper back into a failure built from its cause, and returns every other
 * value unchanged.
 */
package unnamed;

public abstract class ResultUnwrap {
    public static final Object unwrap(Object result) {
        if (result instanceof FailureResult) {
            Throwable exception = ((FailureResult) result).cause;
            return ResultKt.createFailure(exception);
        }
        return result;
    }
}
