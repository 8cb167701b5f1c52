/*
 * Helpers that encode a failure as a ResultFailure value. createFailure wraps a throwable, and
 * throwOnFailure rethrows the wrapped exception, checked or not, when it is given such a value,
 * and returns normally otherwise.
 */
package unnamed;

public abstract class ResultKt {
    public static final ResultFailure createFailure(Throwable exception) {
        return new ResultFailure(exception);
    }

    public static final void throwOnFailure(Object obj) {
        if (obj instanceof ResultFailure) {
            throw sneakyThrow(((ResultFailure) obj).exception);
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
