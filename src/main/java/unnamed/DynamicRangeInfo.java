package unnamed;

/** A dynamic range: how brightness is encoded, and in how many bits. */
public final class DynamicRangeInfo {
    public static final int ENCODING_SDR = 1;
    public static final int ENCODING_HLG = 3;
    public static final int ENCODING_HDR10 = 4;
    public static final int ENCODING_HDR10_PLUS = 5;
    public static final int ENCODING_DOLBY_VISION = 6;

    public final int encoding;
    public final int bitDepth;

    public DynamicRangeInfo(int encoding, int bitDepth) {
        this.encoding = encoding;
        this.bitDepth = bitDepth;
    }

    /** Whether frames in this range are drawn from YUV input: HDR at 10 bits. */
    public boolean isYuvRequested() {
        return encoding != ENCODING_SDR && bitDepth == 10;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DynamicRangeInfo && encoding == ((DynamicRangeInfo) o).encoding
                && bitDepth == ((DynamicRangeInfo) o).bitDepth;
    }

    @Override
    public int hashCode() {
        return encoding * 31 + bitDepth;
    }

    @Override
    public String toString() {
        return "DynamicRange@" + encoding + "/" + bitDepth + "bit";
    }
}
