/*
 * Static wrappers that create Android image readers, insets, render nodes, surface transactions
 * and builders, and bind a service with fixed flags. Each method is a single call, and noOp and
 * doNothing have empty bodies.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Insets;
import android.graphics.RenderNode;
import android.media.ImageReader;
import android.view.SurfaceControl;
import android.view.WindowInsets;

import java.util.concurrent.Executor;

public abstract class SurfaceCompat {
    public static ImageReader createByteReader(int i, int i2) {
        // The three readers differ in format, image count and usage: this one allows 3 images at
        // once, the preview reader 4 and the video reader 7.
        return ImageReader.newInstance(i, i2, 1, 3, 768L);
    }

    public static Insets createInsets(int i) {
        // Sets only the bottom inset; createInsets(48) gives left, top and right 0 and bottom 48.
        return Insets.of(0, 0, 0, i);
    }

    public static ImageReader createPreviewReader(int i, int i2) {
        return ImageReader.newInstance(i, i2, 34, 4, 256L);
    }

    public static RenderNode createPreviewNode() {
        return new RenderNode("calculator task preview");
    }

    public static void noOp() {
    }

    public static void doNothing() {
    }

    public static ImageReader createVideoReader(int i, int i2) {
        return ImageReader.newInstance(i, i2, 34, 7, 256L);
    }

    public static android.view.SurfaceControl.Transaction newTransaction() {
        return new android.view.SurfaceControl.Transaction();
    }

    public static android.view.WindowInsets.Builder newWindowInsetsBuilder(WindowInsets windowInsets) {
        return new android.view.WindowInsets.Builder(windowInsets);
    }

    public static boolean bindServiceWithFlags(Context context, Intent intent, Executor executor, BoundServiceConnection connection) {
        // Flags 4225 are passed unchanged, and this executor overload of bindService delivers the
        // connection callbacks on executor.
        return context.bindService(intent, 4225, executor, connection);
    }

    public static void mergeTransaction(android.view.SurfaceControl.Transaction transaction, android.view.SurfaceControl.Transaction transaction2) {
        // Moves the pending operations of transaction2 into transaction and leaves transaction2
        // cleared.
        transaction.merge(transaction2);
    }

    public static android.view.SurfaceControl.Builder newSurfaceBuilder() {
        return new android.view.SurfaceControl.Builder();
    }
}
