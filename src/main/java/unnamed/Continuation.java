package unnamed;

/**
 * Kotlin's Continuation: resumed once with the result of a suspension, or with a ResultFailure.
 * Resumable, CoroutineContinuation and ContinuationHandle are its other names.
 */
public interface Continuation {
    CoroutineContext getContext();

    void resumeWith(Object result);
}
