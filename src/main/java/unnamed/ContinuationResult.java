package unnamed;

/** A result computed ahead, which a continuation hands on once the step before it has finished. */
public final class ContinuationResult {
    public Object result;
}
