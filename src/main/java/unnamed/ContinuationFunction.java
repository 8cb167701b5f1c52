package unnamed;

/** The suspend function that ContinuationWrapper re-enters. */
public interface ContinuationFunction {
    Object invoke(Object input, int index, Object extra, Continuation continuation);
}
