package unnamed;

/**
 * Kotlin's Continuation: resumed once with the result of a suspension, or with a ResultFailure.
 * b80, Resumable, CoroutineContinuation and ContinuationHandle are its other names.
 */
public interface Continuation {
    q80 getContext();

    void resumeWith(Object result);
}
