// Stand-in for ML Kit's com.google.mlkit.vision.barcode.common.Barcode: one barcode found in an
// image, as the ZXing decoder read it.
package com.google.mlkit.vision.barcode.common;

import android.graphics.Point;

public final class Barcode {
    // ML Kit's format flags.
    public static final int FORMAT_UNKNOWN = -1;
    public static final int FORMAT_ALL_FORMATS = 0;

    private final int format;
    private final String rawValue;
    private final byte[] rawBytes;
    private final Point[] cornerPoints;

    public Barcode(int format, String rawValue, byte[] rawBytes, Point[] cornerPoints) {
        this.format = format;
        this.rawValue = rawValue;
        this.rawBytes = rawBytes;
        this.cornerPoints = cornerPoints;
    }

    public int getFormat() {
        return format;
    }
}
