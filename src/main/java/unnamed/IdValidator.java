package unnamed;

public abstract class IdValidator {
    /**
     * Only a 32-character string matching LocationCache.idFormat is returned; anything else goes
     * to Failures.fail.
     */
    public static String requireHexId(Object value) {
        if (value instanceof String) {
            String id = (String) value;
            if (id.length() == 32 && LocationCache.idFormat.matches((CharSequence) value)) {
                return id;
            }
        }
        Failures.fail("Failed requirement.");
        return null;
    }
}
