package unnamed;

/** ResultKt's createFailure under the name a. */
public abstract class ResultFailures {
    public static Object a(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
