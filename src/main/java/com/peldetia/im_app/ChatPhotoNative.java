/*
 * Declares JNI entry points into a native library for building an image handle from a pixel
 * buffer, then describing, previewing and exporting it to a file or to bytes. The same handle is
 * passed to release.
 */
package com.peldetia.im_app;

import java.nio.ByteBuffer;

public final class ChatPhotoNative {
  public static final ChatPhotoNative INSTANCE = new ChatPhotoNative();

  static {
    // Runs once when the class is initialised. If the library cannot be loaded, the class fails to
    // initialise.
    System.loadLibrary("nox_photo_jpeg");
  }

  public native long create(ByteBuffer pixels, int width, int height);

  public native void release(long handle);

  public native long[] describe(long handle);

  public native byte[] preview(long handle);

  public native byte[] previewFile(String path);

  public native long[] export(long handle, String path, boolean deleteSource, int[] semanticDiameters, int[] semanticTargets, double[] semanticWeights, int[] widths, double[] ratios);

  public native byte[] exportBytes(long handle, boolean progressive, int[] semanticDiameters, int[] semanticTargets, double[] semanticWeights, int[] widths, double[] ratios);
}
