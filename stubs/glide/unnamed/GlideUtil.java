// Stand-in for Glide's Util, not served: HEX_CHAR_ARRAY is its table of hex
// digits, which callers read so that the class is loaded; SHA_256_CHARS is the buffer a SHA-256
// digest is written into as hex, used under its own lock.
package unnamed;

public final class GlideUtil {
    public static final char[] HEX_CHAR_ARRAY = "0123456789abcdef".toCharArray();
    public static final char[] SHA_256_CHARS = new char[64];

    private GlideUtil() {
    }
}
