package unnamed;

/**
 * java.util.Objects for the files of this package that call it without importing it; each
 * member hands on to java.util.Objects. withScope is kotlinx's coroutineScope.
 */
public final class Objects {
    private Objects() {
    }

    public static <T> T requireNonNull(T value) {
        return java.util.Objects.requireNonNull(value);
    }

    public static <T> T requireNonNull(T value, String message) {
        return java.util.Objects.requireNonNull(value, message);
    }

    public static boolean equals(Object first, Object second) {
        return java.util.Objects.equals(first, second);
    }

    public static int hash(Object... values) {
        return java.util.Objects.hash(values);
    }

    /**
     * kotlinx's coroutineScope: runs the block with the caller's context as its scope; the result
     * may be COROUTINE_SUSPENDED.
     */
    public static Object withScope(SuspendBlock block, Continuation continuation) {
        return block.invoke(continuation.getContext(), continuation);
    }
}
