// Stand-in for Glide's Util, not served: a is its table of hex
// digits, which callers read so that the class is loaded; b is the buffer a SHA-256 digest is
// written into as hex, used under its own lock.
package unnamed;

public final class GlideUtil {
    public static final char[] a = "0123456789abcdef".toCharArray();
    public static final char[] b = new char[64];

    private GlideUtil() {
    }
}
