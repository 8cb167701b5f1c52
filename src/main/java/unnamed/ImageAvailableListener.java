/*
 * Listener handed the image reader when that reader has an image to acquire.
 */
package unnamed;

/** CameraX's ImageReaderProxy.OnImageAvailableListener. */
public interface ImageAvailableListener {
    void onImageAvailable(ImageSource reader);
}
