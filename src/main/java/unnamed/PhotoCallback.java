/*
 * Runs one photo export through ChatPhotoNative, passing it the photo handle, the original flag
 * and the five annotation arrays held in a CameraCaptureNode.
 */
package unnamed;

import com.peldetia.im_app.ChatPhotoNative;

/** exportPhotoBytes: the held photo as JPEG bytes, upright, with its annotations drawn. */
public final class PhotoCallback implements PhotoTask {
    public final long handle;
    public final boolean original;
    public final CameraCaptureNode annotations;

    public PhotoCallback(long handle, boolean original, CameraCaptureNode annotations) {
        this.handle = handle;
        this.original = original;
        this.annotations = annotations;
    }

    @Override
    public Object process() {
        // The node's slots are cast in order to int[], int[], double[], int[] and double[]. A slot
        // of another type throws ClassCastException.
        CameraCaptureNode strokes = annotations;
        return ChatPhotoNative.INSTANCE.exportBytes(handle, original, (int[]) strokes.first, (int[]) strokes.second,
                (double[]) strokes.third, (int[]) strokes.fourth, (double[]) strokes.fifth);
    }
}
