// Stand-in for ML Kit's com.google.mlkit.vision.barcode.BarcodeScanner: it hands the image to the
// ZXing decoder (com.google.zxing:core), which finds and reads the barcodes in it.
package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

public final class BarcodeScanner implements Closeable {
    private static final BarcodeFormat[] ZXING = {BarcodeFormat.CODE_128, BarcodeFormat.CODE_39,
            BarcodeFormat.CODE_93, BarcodeFormat.CODABAR, BarcodeFormat.DATA_MATRIX, BarcodeFormat.EAN_13,
            BarcodeFormat.EAN_8, BarcodeFormat.ITF, BarcodeFormat.QR_CODE, BarcodeFormat.UPC_A,
            BarcodeFormat.UPC_E, BarcodeFormat.PDF_417, BarcodeFormat.AZTEC};

    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
    private volatile boolean closed;

    /** formats: ML Kit's Barcode.FORMAT_* flags or-ed together; FORMAT_ALL_FORMATS reads every kind. */
    public BarcodeScanner(int formats) {
        EnumSet<BarcodeFormat> wanted = EnumSet.noneOf(BarcodeFormat.class);
        for (int i = 0; i < ZXING.length; i++) {
            if (formats == Barcode.FORMAT_ALL_FORMATS || (formats & (1 << i)) != 0) {
                wanted.add(ZXING[i]);
            }
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, wanted);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
    }

    /** A task that gets the barcodes in the image, or the failure of reading them. */
    public unnamed.ScanTask process(InputImage image) {
        unnamed.ScanTaskImpl task = new unnamed.ScanTaskImpl();
        List<Barcode> barcodes;
        try {
            barcodes = decode(image);
        } catch (RuntimeException e) {
            task.setException(e);
            return task;
        }
        task.setResult(barcodes);
        return task;
    }

    /** The barcodes in the image, upright as its rotation says; none found is an empty list. */
    public List<Barcode> decode(InputImage image) {
        if (closed) {
            throw new IllegalStateException("This detector is already closed!");
        }
        Bitmap bitmap = image.getBitmapInternal();
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int turns = image.getRotationDegrees() / 90;
        for (int t = 0; t < turns; t++) {
            // Clockwise quarter turn: row y of the old image becomes column h-1-y of the new one.
            int[] turned = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    turned[x * h + (h - 1 - y)] = pixels[y * w + x];
                }
            }
            pixels = turned;
            int swap = w;
            w = h;
            h = swap;
        }
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));
        Result[] results;
        try {
            results = new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(binary, hints);
        } catch (NotFoundException e) {
            return new ArrayList<>();
        }
        List<Barcode> barcodes = new ArrayList<>(results.length);
        for (Result result : results) {
            int index = java.util.Arrays.asList(ZXING).indexOf(result.getBarcodeFormat());
            int format = index < 0 ? Barcode.FORMAT_UNKNOWN : 1 << index;
            barcodes.add(new Barcode(format, result.getText()));
        }
        return barcodes;
    }

    @Override
    public void close() {
        closed = true;
    }
}
