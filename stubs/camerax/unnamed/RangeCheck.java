package unnamed;

/** Stand-in for CameraX's Preconditions.checkArgumentInRange. */
public abstract class RangeCheck {
    public static int checkInRange(int value, int lower, int upper, String name) {
        if (value < lower || value > upper) {
            throw new IllegalArgumentException(name + " is out of range of [" + lower + ", " + upper + "] (too " + (value < lower ? "low" : "high") + ")");
        }
        return value;
    }
}
