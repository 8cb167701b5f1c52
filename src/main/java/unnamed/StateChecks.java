package unnamed;

/** The check side of Failures: here fail(String) is a failed check (IllegalStateException). */
public abstract class StateChecks extends Failures {

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
