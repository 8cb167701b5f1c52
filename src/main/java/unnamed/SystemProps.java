/*
 * Reads a long-valued system property. A missing property, or one whose read is denied, yields the
 * default, which is not checked against the range. Any other value must parse and lie within
 * min..max, or an IllegalStateException names the property.
 */
package unnamed;

/** kotlinx's system property reader: a long setting with a default and an allowed range. */
public abstract class SystemProps {
    public static long systemProp(String name, long defaultValue, long min, long max) {
        String text;
        try {
            text = System.getProperty(name);
        } catch (SecurityException denied) {
            // A denied read is treated like an absent property.
            text = null;
        }
        if (text == null) {
            return defaultValue;
        }
        long value;
        try {
            value = Long.parseLong(text);
        } catch (NumberFormatException e) {
            throw new IllegalStateException("System property '" + name + "' has unrecognized value '" + text + "'");
        }
        // Both bounds are inclusive: with range 1..4, "4" is returned and "5" throws.
        if (value < min || value > max) {
            throw new IllegalStateException("System property '" + name + "' should be in range " + min + ".." + max + ", but is '" + value + "'");
        }
        return value;
    }
}
