package unnamed;

/**
 * Kotlin's require/check failure paths (R8 outlined the throws into small static methods). Each
 * method throws what Kotlin's require, check or cast would. StateChecks and Errors, for the
 * check side, are subclasses.
 */
public abstract class Failures {

    /** A failed require: IllegalArgumentException. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A failed requireNotNull. */
    public static void fail() {
        throw new IllegalArgumentException("Required value was null.");
    }

    public static void fail(Object value, String prefix) {
        throw new IllegalStateException(prefix + value);
    }

    public static void warn(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void report(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void error(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failRequirement(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void requirementFailed(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void requireFailed(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void invalidArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void reportInvalid(String message) {
        throw new IllegalArgumentException(message);
    }

    /** prefix + value, as the Tink and Gson callers build their messages. */
    public static void reportError(String value, String prefix) {
        throw new IllegalArgumentException(prefix + value);
    }

    public static void reportFailure() {
        fail();
    }

    public static void missingValue() {
        fail();
    }

    /** A failed check: IllegalStateException. */
    public static void failState(String message) {
        throw new IllegalStateException(message);
    }

    public static void checkFailed(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void invalidState(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalStateWith(Object value, String prefix) {
        throw new IllegalStateException(prefix + value);
    }

    public static void throwMissing(String name, String prefix) {
        throw new IllegalStateException(prefix + name);
    }

    public static void checkState(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    public static Object checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static void reportNull(String message) {
        throw new NullPointerException(message);
    }

    /** A Kotlin cast of null to a non-null type. */
    public static void raiseNull() {
        throw new NullPointerException("null cannot be cast to non-null type");
    }

    /** A Kotlin cast that met a value of another type. */
    public static void throwCastError() {
        throw new ClassCastException();
    }

    public static void failIndex(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void raise(String message) {
        throw new UnsupportedOperationException(message);
    }

    public static void reportUnsupported() {
        throw new UnsupportedOperationException();
    }

    public static void unsupported() {
        throw new UnsupportedOperationException();
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /** Gson's message: the parts in order, with the reflective failure as cause. */
    public static void fail(String prefix, String name, String suffix, Throwable cause) {
        throw new RuntimeException(prefix + name + suffix, cause);
    }
}
