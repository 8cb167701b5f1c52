package unnamed;

/**
 * Kotlin's CharSequence helpers (isBlank, trim, indexOf...) that the app calls after R8 outlined
 * them.
 */
public abstract class StringFunctions extends Intrinsics {

    /** Kotlin counts both Java whitespace and Unicode space separators as blank. */
    static boolean isWhitespace(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    public static boolean isBlank(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            if (!isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static CharSequence trim(CharSequence text) {
        int start = 0;
        int end = text.length() - 1;
        while (start <= end && isWhitespace(text.charAt(start))) {
            start++;
        }
        while (end >= start && isWhitespace(text.charAt(end))) {
            end--;
        }
        return text.subSequence(start, end + 1);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }

    /** The text without the suffix, or the text itself when it does not end with it. */
    public static String removeSuffix(String text, String suffix) {
        return text.endsWith(suffix) ? text.substring(0, text.length() - suffix.length()) : text;
    }

    /** Splits at every one of the delimiter chars; with none, the whole text is the one part. */
    public static java.util.List split(CharSequence text, char[] delimiters) {
        java.util.ArrayList parts = new java.util.ArrayList();
        int start = 0;
        for (int i = 0; i < text.length(); i++) {
            for (char delimiter : delimiters) {
                if (text.charAt(i) == delimiter) {
                    parts.add(text.subSequence(start, i).toString());
                    start = i + 1;
                    break;
                }
            }
        }
        parts.add(text.subSequence(start, text.length()).toString());
        return parts;
    }

    public static boolean contains(CharSequence text, char c) {
        return indexOf(text, c, 0, 2) >= 0;
    }

    /**
     * The "$default" form: bit 2 of mask leaves startIndex at 0, bit 4 leaves ignoreCase false
     * (this form never ignores case).
     */
    public static int indexOf(CharSequence text, char c, int startIndex, int mask) {
        int from = (mask & 2) != 0 ? 0 : Math.max(startIndex, 0);
        for (int i = from; i < text.length(); i++) {
            if (text.charAt(i) == c) {
                return i;
            }
        }
        return -1;
    }

    /** As indexOf, but backwards; bit 2 of mask starts from the last index. */
    public static int lastIndexOf(CharSequence text, char c, int startIndex, int mask) {
        int from = (mask & 2) != 0 ? text.length() - 1 : Math.min(startIndex, text.length() - 1);
        for (int i = from; i >= 0; i--) {
            if (text.charAt(i) == c) {
                return i;
            }
        }
        return -1;
    }
}
