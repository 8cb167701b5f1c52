package unnamed;

/**
 * StateChecks under another name, plus the encoder failures (built, not thrown) under the names
 * some encoder classes call: they are CommonUtils' exceptions.
 */
public abstract class Errors extends StateChecks {

    public static RuntimeException forValue(Object value) {
        return CommonUtils.newClassCastException(value);
    }

    public static RuntimeException unsupported(Object value) {
        return CommonUtils.newClassCastException(value);
    }

    public static RuntimeException forNext(java.util.Iterator iterator) {
        return CommonUtils.nextClassCastException(iterator);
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
