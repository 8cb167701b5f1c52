/*
 * Static wrappers over platform calls that build surfaces for a calculator overlay and a probe
 * layer. They put these surfaces on the top two layers, show, hide and detach them through
 * transactions, and create the image readers, render node and GPU buffer used for drawing. Most
 * transaction and builder wrappers return their argument's result, so calls can be chained. The
 * other helpers register a back callback, bind a service with fixed flags, and build insets.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.HardwareBufferRenderer;
import android.graphics.Insets;
import android.graphics.PixelFormat;
import android.graphics.RenderNode;
import android.hardware.HardwareBuffer;
import android.media.ImageReader;
import android.view.AttachedSurfaceControl;
import android.view.SurfaceControl;
import android.view.WindowInsets;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.concurrent.Executor;

public abstract class SurfaceCompat {
    public static ImageReader createByteReader(int width, int height) {
        // The three reader factories differ only in the format, maximum image count and usage
        // constants they pass. The count caps how many images can be acquired at once.
        return ImageReader.newInstance(width, height, 1, 3, 768L);
    }

    public static Insets createInsets(int i) {
        // Sets only the bottom edge: an argument of 48 gives left, top and right of 0 and bottom
        // of 48.
        return Insets.of(0, 0, 0, i);
    }

    public static ImageReader createPreviewReader(int width, int height) {
        return ImageReader.newInstance(width, height, 34, 4, 256L);
    }

    public static RenderNode createPreviewNode() {
        return new RenderNode("calculator task preview");
    }

    /**
     * Empty; calling it has no effect.
     */
    public static void noOp() {
    }

    public static void doNothing() {
    }

    public static ImageReader createVideoReader(int width, int height) {
        return ImageReader.newInstance(width, height, 34, 7, 256L);
    }

    public static android.view.SurfaceControl.Transaction newTransaction() {
        return new android.view.SurfaceControl.Transaction();
    }

    public static android.view.WindowInsets.Builder newWindowInsetsBuilder(WindowInsets windowInsets) {
        return new android.view.WindowInsets.Builder(windowInsets);
    }

    public static boolean bindServiceWithFlags(Context context, Intent intent, Executor executor, BoundServiceConnection connection) {
        // The flags are one fixed value. Connection callbacks arrive on the given executor, and
        // the result tells whether binding started.
        return context.bindService(intent, 4225, executor, connection);
    }

    public static void mergeTransaction(android.view.SurfaceControl.Transaction transaction, android.view.SurfaceControl.Transaction transaction2) {
        // Moves the second transaction's changes into the first, so they apply together when the
        // first is applied.
        transaction.merge(transaction2);
    }

    public static android.view.SurfaceControl.Builder newSurfaceBuilder() {
        return new android.view.SurfaceControl.Builder();
    }

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        // Overlay priority: the disguise takes back before Flutter's own callbacks.
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
    }

    public static void addCommittedListener(SurfaceControl.Transaction transaction, Executor executor,
            SurfaceControl.TransactionCommittedListener listener) {
        // The listener runs on the executor once the transaction has been committed.
        transaction.addTransactionCommittedListener(executor, listener);
    }

    public static SurfaceControl.Transaction markProbe(SurfaceControl.Transaction transaction, SurfaceControl surface) {
        // The whole probe buffer is new content.
        return transaction.setDamageRegion(surface, null);
    }

    public static SurfaceControl.Transaction hide(SurfaceControl.Transaction transaction, SurfaceControl surface) {
        return transaction.setVisibility(surface, false);
    }

    public static SurfaceControl.Transaction show(SurfaceControl.Transaction transaction, SurfaceControl surface) {
        return transaction.setVisibility(surface, true);
    }

    public static SurfaceControl.Transaction detach(SurfaceControl.Transaction transaction, SurfaceControl surface) {
        // A null parent removes the surface from the hierarchy, so it is no longer shown.
        return transaction.reparent(surface, null);
    }

    public static SurfaceControl.Transaction raise(SurfaceControl.Transaction transaction, SurfaceControl surface) {
        // Sets full opacity only; layer order comes from setOverlayLayer and setProbeLayer.
        return transaction.setAlpha(surface, 1.0f);
    }

    /** The calculator overlay sits above the app's layers, the probe above the overlay. */
    public static SurfaceControl.Transaction setOverlayLayer(SurfaceControl.Transaction transaction, SurfaceControl surface) {
        // One below the largest int, so of these two layers only the probe, at Integer.MAX_VALUE,
        // can sit above it.
        return transaction.setLayer(surface, Integer.MAX_VALUE - 1);
    }

    public static SurfaceControl.Transaction setProbeLayer(SurfaceControl.Transaction transaction, SurfaceControl surface) {
        return transaction.setLayer(surface, Integer.MAX_VALUE);
    }

    public static SurfaceControl.Builder asBufferLayer(SurfaceControl.Builder builder) {
        return builder.setFormat(PixelFormat.RGBA_8888);
    }

    public static SurfaceControl.Builder setOpaque(SurfaceControl.Builder builder) {
        // Marks the content as fully opaque, so the compositor need not blend the layers beneath
        // it.
        return builder.setOpaque(true);
    }

    public static SurfaceControl.Builder nameOverlay(SurfaceControl.Builder builder) {
        return builder.setName("calculator privacy overlay");
    }

    public static SurfaceControl.Builder nameProbe(SurfaceControl.Builder builder) {
        return builder.setName("calculator privacy probe");
    }

    public static void applyOnDraw(AttachedSurfaceControl root, SurfaceControl.Transaction transaction) {
        // The transaction is applied with the next frame the view hierarchy draws, so surface
        // changes line up with the UI.
        root.applyTransactionOnDraw(transaction);
    }

    public static void setSize(RenderNode node, int width, int height) {
        // Places the node at the origin: right and bottom equal width and height.
        node.setPosition(0, 0, width, height);
    }

    public static HardwareBuffer createBuffer(int width, int height) {
        // Drawn by the GPU (HardwareBufferRenderer), then composed from the overlay layers.
        return HardwareBuffer.create(width, height, HardwareBuffer.RGBA_8888, 1,
                HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE | HardwareBuffer.USAGE_GPU_COLOR_OUTPUT);
    }

    public static HardwareBufferRenderer createRenderer(HardwareBuffer buffer) {
        // Wraps the given buffer so render nodes can be drawn into it.
        return new HardwareBufferRenderer(buffer);
    }
}
