/*
 * Turns a camera image into a Bitmap. A JPEG image is decoded straight from its first plane. Any
 * other image is repacked into an NV21 array, compressed to JPEG at quality 100 through YuvImage,
 * then decoded, so both paths end in BitmapFactory.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.media.Image;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

/** Turns a camera image into a bitmap: JPEG images are decoded, YUV ones converted first. */
public final class ImageBitmaps {
    private ImageBitmaps() {
    }

    public static Bitmap toBitmap(ImageProxy frame) {
        return fromImage(frame.getImage());
    }

    public static Bitmap fromImage(Image image) {
        if (image.getFormat() == ImageFormat.JPEG) {
            byte[] bytes = readAll(image.getPlanes()[0].getBuffer());
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
        int width = image.getWidth();
        int height = image.getHeight();
        // YUV_420_888 as NV21: the Y plane, then V and U interleaved at quarter size.
        byte[] nv21 = new byte[width * height * 3 / 2];
        Image.Plane[] planes = image.getPlanes();
        int offset = 0;
        // Each luma byte is read through the row and pixel strides, so padded rows are skipped; a
        // 640x480 frame fills the first 307200 bytes.
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                nv21[offset++] = planes[0].getBuffer().get(row * planes[0].getRowStride() + col * planes[0].getPixelStride());
            }
        }
        // Chroma is halved in each direction: at 640x480 this writes 320x240 V,U pairs, 153600
        // bytes, which completes the 460800-byte array.
        for (int row = 0; row < height / 2; row++) {
            for (int col = 0; col < width / 2; col++) {
                nv21[offset++] = planes[2].getBuffer().get(row * planes[2].getRowStride() + col * planes[2].getPixelStride());
                nv21[offset++] = planes[1].getBuffer().get(row * planes[1].getRowStride() + col * planes[1].getPixelStride());
            }
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        new YuvImage(nv21, ImageFormat.NV21, width, height, null).compressToJpeg(new Rect(0, 0, width, height), 100, jpeg);
        byte[] bytes = jpeg.toByteArray();
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    private static byte[] readAll(ByteBuffer buffer) {
        // A rewound duplicate reads the whole plane from position 0 without moving the image
        // buffer's own position.
        ByteBuffer copy = buffer.duplicate();
        copy.rewind();
        byte[] bytes = new byte[copy.remaining()];
        copy.get(bytes);
        return bytes;
    }
}
