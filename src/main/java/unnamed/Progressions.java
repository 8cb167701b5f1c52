package unnamed;

/**
 * The last element that a stepped progression from start towards end actually reaches.
 */
public final class Progressions {
    private Progressions() {
    }

    public static int lastElement(int start, int end, int step) {
        if (step > 0) {
            return start >= end ? end : end - differenceModulo(end, start, step);
        }
        if (step < 0) {
            return start <= end ? end : end + differenceModulo(start, end, -step);
        }
        throw new IllegalArgumentException("Step is zero.");
    }

    // (a - b) mod m, with both remainders taken non-negative first.
    private static int differenceModulo(int a, int b, int m) {
        return Math.floorMod(Math.floorMod(a, m) - Math.floorMod(b, m), m);
    }
}
