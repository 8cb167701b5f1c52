package unnamed;

/** String building as compiled Kotlin templates call it. */
public abstract class StringBuilders {

    public static String concat(String first, String second) {
        return first + second;
    }

    /** Starts a builder with text, a number, text, a number and text, for the caller to go on. */
    public static StringBuilder of(String first, int second, String third, int fourth, String fifth) {
        return CommonUtils.buildMixed(first, second, third, fourth, fifth);
    }

    /** The encoder failure for a value that has no encoder, built here for the caller to throw. */
    public static RuntimeException failureFor(Object value) {
        return CommonUtils.newClassCastException(value);
    }
}
