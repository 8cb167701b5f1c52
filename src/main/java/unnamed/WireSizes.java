package unnamed;

/** Byte sizes of values in the protobuf wire format. */
public final class WireSizes {
    /** Bytes that value takes as an unsigned varint (1 to 5). */
    public static int varintSize(int value) {
        return (352 - Integer.numberOfLeadingZeros(value) * 9) >>> 6;
    }
}
