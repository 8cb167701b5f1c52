package unnamed;

/**
 * The failure an encoder gives for a value it never meets: a null value fails at once with
 * NullPointerException, any other gets a ClassCastException for the caller to throw. The same as
 * CommonUtils.newClassCastException, here for the encoders that are built without CommonUtils.
 */
public final class InlineHelpers {
    public static ClassCastException newClassCastException(Object value) {
        value.getClass();
        return new ClassCastException();
    }
}
