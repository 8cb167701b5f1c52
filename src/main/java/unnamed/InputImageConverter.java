package unnamed;

import android.media.Image;

import com.google.mlkit.vision.common.InputImage;

/** Makes the scanner's input from a camera image and its rotation. */
public final class InputImageConverter {
    public Object toInputImage(Image image, int rotationDegrees) {
        return InputImage.fromBitmap(ImageBitmaps.fromImage(image), rotationDegrees);
    }
}
