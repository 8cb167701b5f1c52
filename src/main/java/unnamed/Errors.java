package unnamed;

/**
 * StateChecks under another name, plus the helpers that build (rather than throw) the exception
 * of an encoder that meets a value it cannot encode.
 */
public abstract class Errors extends StateChecks {

    public static RuntimeException forValue(Object value) {
        return new IllegalArgumentException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }

    public static RuntimeException unsupported(Object value) {
        return new UnsupportedOperationException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }

    /** The element that should not be there (e.g. a registered listener) names the failure. */
    public static RuntimeException forNext(java.util.Iterator iterator) {
        return new IllegalStateException("Unexpected element: " + iterator.next());
    }

    public static void failWithCause(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    /** Rethrows a checked exception unchanged, as Kotlin does (it has no checked exceptions). */
    public static void rethrow(Throwable error) {
        Errors.<RuntimeException>sneakyThrow(error);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable error) throws T {
        throw (T) error;
    }
}
