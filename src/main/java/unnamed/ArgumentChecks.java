package unnamed;

import java.net.URI;
import java.util.Locale;
import java.util.UUID;

/**
 * Provides a set of functions for carrying out argument checks; each one
 * fails with "Failed requirement." if the argument does not meet its
 * preconditions.
 */
public abstract class ArgumentChecks {

    /**
     * Lowercase type/subtype with no spaces or parameters. normalizeMimeType lowercases the value
     * before matching.
     */
    public static final ArgPattern MIME_TYPE_PATTERN = new ArgPattern("[a-z0-9!#$&^_.+\\-]+/[a-z0-9!#$&^_.+\\-]+");

    /** <p>Ensures that the specified string has at most {@code maxChars} code points
     * (and at most twice as many UTF-16 chars), contains no NUL character and
     * encodes to at most {@code maxBytes} bytes.</p>
     *
     * @param maxChars the maximum number of characters
     * @param maxBytes the maximum number of bytes needed to encode the string
     * @param value the string to check
     */
    public static void requireBoundedString(int maxChars, int maxBytes, String value) {
        // Each code point is at most two UTF-16 chars, so the cheap length bound runs first. For
        // example, maxChars 255 allows at most 510 chars.
        if (value.length() > maxChars * 2 || value.codePointCount(0, value.length()) > maxChars) {
            Failures.requirementFailed("Failed requirement.");
            return;
        }

        // UTF-8 can take up to four bytes per code point, so maxBytes may reject a string that
        // passes maxChars.
        if (StringFunctions.contains(value, '\0') || value.getBytes(Charsets.UTF_8).length > maxBytes) {
            Failures.requirementFailed("Failed requirement.");
            return;
        }
    }

    /**
     * Accepts only an Integer or a Long in 0..2147483648 inclusive, which is one above
     * Integer.MAX_VALUE. Any other type fails through Failures.fail.
     */
    public static long asLongInRange(Object value) {
        long result = 0L;
        if (value instanceof Integer) {
            result = (Integer) value;
        } else if (value instanceof Long) {
            result = (Long) value;
        } else {
            Failures.fail();
            return 0L;
        }

        if (0L <= result && result < 2147483649L) {
            return result;
        } else {
            Failures.requirementFailed("Failed requirement.");
            return 0L;
        }
    }

    /**
     * Requires a content:// URI with a non-empty authority that, after any
     * user-info part, differs (ignoring case) from the given authority.
     */
    public static void checkContentUriAuthority(String unsafeValue, String applicationId) {
        try {
            String value = unsafeValue;
            String rawAuthority = null;

            // Bound the whole URI to 4096 code points and 4096 bytes.
            requireBoundedString(4096, 4096, value);

            URI uri = new URI(value);
            rawAuthority = uri.getRawAuthority();
            // Opaque URIs and URIs without an authority give null. That becomes empty and is
            // rejected below.
            if (rawAuthority == null) {
                rawAuthority = "";
            }

            if (!Intrinsics.areEqual(uri.getScheme(), "content") || rawAuthority.length() <= 0) {
                Failures.requirementFailed("Failed requirement.");
                return;
            }

            // User info before the last '@' is dropped. For example, "user@host" is compared as
            // "host".
            int at = StringFunctions.lastIndexOf(rawAuthority, '@', 0, 6);
            String segment;

            if (at != -1) {
                int startIndex = at + 1;
                segment = rawAuthority.substring(startIndex, rawAuthority.length());
            } else {
                segment = rawAuthority;
            }

            String authority = segment;
            // The check passes only when the authority differs from applicationId, ignoring case.
            if (!authority.equalsIgnoreCase(applicationId)) {
                return;
            } else {
                Failures.requirementFailed("Failed requirement.");
                return;
            }
        } catch (Throwable thrown) {
            // Exceptions such as URISyntaxException propagate unwrapped, even though they are not
            // declared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Verifies that the given Object is a String holding a UUID in canonical form.
     */
    public static String asUuidString(Object v) {
        String value = null;
        if (v instanceof String) {
            value = (String) v;
        } else {
            Failures.fail();
        }
        // A non-String argument gives null, provided Failures.fail returns.
        if (value == null) return null;

        // Comparing with the canonical form rejects any other spelling of the same UUID.
        String uuidExpr = value;
        // Uppercase hex is rejected too, because the canonical text is lowercase.
        if (value.length() == 36 && Intrinsics.areEqual(UUID.fromString(uuidExpr).toString(), value)) {
            return value;
        } else {
            Failures.requirementFailed("Failed requirement.");
            return null;
        }
    }

    /**
     * Normalises a supplied MIME type string by dropping any parameters after ';',
     * trimming whitespace and converting to lower case. Values longer than 128
     * characters or not of the form type/subtype become "application/octet-stream".
     */
    public static String normalizeMimeType(String unsafeValue) {
        String candidate = null;
        if (unsafeValue != null) {
            // Example: " Text/HTML; charset=utf-8" becomes "text/html".
            int separator = StringFunctions.indexOf(unsafeValue, ';', 0, 6);
            candidate = StringFunctions.trim(separator != -1 ? unsafeValue.substring(0, separator) : unsafeValue).toString();
        }
        String value = null;

        if (candidate != null) {
            value = candidate.toLowerCase(Locale.ROOT);
        }

        if (value == null) {
            value = "";
        }

        // Null, empty or overlong input gives "application/octet-stream".
        return value.length() <= 128 && MIME_TYPE_PATTERN.matches(value) ? value : "application/octet-stream";
    }

    /**
     * Requires at most 255 code points and 1024 UTF-8 bytes, a name that is not blank, and no
     * control characters, DEL, '/' or '\'.
     */
    public static void requireSafeFileName(String candidateFileName) {
        // Ensure file names are kept to a reasonable size.
        requireBoundedString(255, 1024, candidateFileName);

        // Reject blank file names.
        if (StringFunctions.isBlank(candidateFileName)) {
            Failures.requirementFailed("Failed requirement.");
            return;
        }

        // Reject control characters, DEL and path separators.
        for (int i = 0; i < candidateFileName.length(); i++) {
            char ch = candidateFileName.charAt(i);
            if (ch < ' ' || ch == '\u007f' || ch == '/' || ch == '\\') {
                Failures.requirementFailed("Failed requirement.");
                return;
            }
        }
    }

    /**
     * Rethrows any Throwable without wrapping it. The return type lets callers write "throw
     * sneakyThrow(...)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Fails with IllegalArgumentException when the condition is false; the message is the template
     * filled with the arguments (TaggedLogger checks its tag length with it).
     */
    public static void checkArgument(boolean condition, String template, Object... args) {
        if (!condition) {
            throw new IllegalArgumentException(String.format(template, args));
        }
    }
}
