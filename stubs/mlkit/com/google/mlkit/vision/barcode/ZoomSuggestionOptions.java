// Stand-in for ML Kit's com.google.mlkit.vision.barcode.ZoomSuggestionOptions: how a scanner asks
// the camera to zoom in on a barcode that is too small to read.
package com.google.mlkit.vision.barcode;

public final class ZoomSuggestionOptions {
    public interface ZoomCallback {
        /** Returns whether the camera took the zoom ratio. */
        boolean setZoom(float zoomRatio);
    }
}
