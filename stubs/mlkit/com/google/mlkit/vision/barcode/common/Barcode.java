// Stand-in for ML Kit's com.google.mlkit.vision.barcode.common.Barcode: one barcode found in an
// image, as the ZXing decoder read it.
package com.google.mlkit.vision.barcode.common;

public final class Barcode {
    // ML Kit's format flags.
    public static final int FORMAT_UNKNOWN = -1;
    public static final int FORMAT_ALL_FORMATS = 0;

    private final int format;
    private final String rawValue;

    public Barcode(int format, String rawValue) {
        this.format = format;
        this.rawValue = rawValue;
    }

    public int getFormat() {
        return format;
    }

    /** The barcode's value as it was encoded (ZXing's text). */
    public String getRawValue() {
        return rawValue;
    }
}
