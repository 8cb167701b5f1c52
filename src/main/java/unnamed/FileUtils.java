package unnamed;

/** Argument helpers of the share channel. */
public abstract class FileUtils {
    /**
     * A targetUri argument: it must be a String holding a content URI of another app's provider
     * (not this app's own fileprovider authority); anything else fails the requirement.
     */
    public static String parseParcelableUri(Object value, String ownAuthority) {
        if (!(value instanceof String)) {
            Failures.fail();
            return null;
        }
        ArgumentChecks.checkContentUriAuthority((String) value, ownAuthority);
        return (String) value;
    }
}
