/*
 * Accepts only a boxed Integer from 1 to 100. A Long, null or out-of-range value throws.
 */
package unnamed;

/** chooseReadLocations' maxItems: an Integer from 1 to 100. */
public abstract class PickLimits {
    public static int parseMaxItems(Object value) {
        // For example, 0 or 101 fails.
        if (value instanceof Integer && (Integer) value >= 1 && (Integer) value <= 100) {
            return (Integer) value;
        }
        throw new IllegalArgumentException("Failed requirement.");
    }
}
