/*
 * Returns the value as a String only if it is 32 characters long and matches
 * LocationCache.idFormat. Otherwise it calls Log3.fail and returns null.
 */
package unnamed;

public abstract class IdValidator {
    public static String requireHexId(Object value) {
        if (value instanceof String) {
            String id = (String) value;
            if (id.length() == 32 && LocationCache.idFormat.matches((CharSequence) value)) {
                return id;
            }
        }
        Log3.fail("Failed requirement.");
        return null;
    }
}
