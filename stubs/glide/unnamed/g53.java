// Stand-in for Glide's Util (shrunk to g53), not served under that name: a is its table of hex
// digits, which callers read so that the class is loaded.
package unnamed;

public final class g53 {
    public static final char[] a = "0123456789abcdef".toCharArray();

    private g53() {
    }
}
