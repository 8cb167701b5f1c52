package unnamed;

/** ResultKt's createFailure under its own name. */
public abstract class ResultFailures {
    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
