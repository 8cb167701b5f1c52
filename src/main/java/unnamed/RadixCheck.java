package unnamed;

/**
 * Checks that a radix is one Character.digit accepts.
 */
public final class RadixCheck {
    private RadixCheck() {
    }

    public static void validate(int radix) {
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix must be between MIN_RADIX and MAX_RADIX but was " + radix);
        }
    }
}
