package unnamed;

/**
 * Checks target sizes: each side must be positive or SIZE_ORIGINAL (Integer.MIN_VALUE).
 */
public final class SizeChecks {
    public static final int SIZE_ORIGINAL = Integer.MIN_VALUE;

    private SizeChecks() {
    }

    public static boolean isValidSize(int width, int height) {
        return isValidDimension(width) && isValidDimension(height);
    }

    private static boolean isValidDimension(int dimension) {
        return dimension > 0 || dimension == SIZE_ORIGINAL;
    }
}
