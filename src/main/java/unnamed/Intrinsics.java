package unnamed;

/**
 * Kotlin's equality intrinsic, left behind by R8.
 */
public abstract class Intrinsics {

    /** Null-safe equals, as Kotlin's {@code a == b}. */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /** Same as {@link #areEqual}; some call sites use this name. */
    public static boolean equal(Object first, Object second) {
        return areEqual(first, second);
    }
}
