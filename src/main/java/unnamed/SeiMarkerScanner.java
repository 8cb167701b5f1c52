package unnamed;

import java.nio.ByteBuffer;

/**
 * What TimestampedVideoDecoder needs to find its marker in an Annex B frame: the marker's SEI
 * UUID, a start-code search, and scratch room for one SEI body (the decoder scans at most 4096
 * bytes of a frame, so a body never needs more).
 */
public final class SeiMarkerScanner {
    /**
     * The user_data_unregistered UUID that tags the app's 4-byte frame marker. The app's encoder
     * side, which writes it, is not in the tree; this is the value both sides take from here.
     */
    public static final byte[] MARKER_UUID = {
        (byte) 0x6a, (byte) 0x12, (byte) 0xe5, (byte) 0x2b, (byte) 0x5b, (byte) 0x85, (byte) 0x4f, (byte) 0x4e,
        (byte) 0x84, (byte) 0x9e, (byte) 0x6d, (byte) 0x82, (byte) 0x8e, (byte) 0xb0, (byte) 0xfa, (byte) 0x48
    };

    public final byte[] value = new byte[4096];

    /**
     * Index of the first start code in [from, limit): of its first zero, so a 4-byte code
     * (0 0 0 1) is found whole; limit if there is none.
     */
    public static int findStartCode(ByteBuffer buf, int from, int limit) {
        for (int i = from; i + 2 < limit; i++) {
            if (buf.get(i) == 0 && buf.get(i + 1) == 0 && buf.get(i + 2) == 1) {
                return i > from && buf.get(i - 1) == 0 ? i - 1 : i;
            }
        }
        return limit;
    }
}
