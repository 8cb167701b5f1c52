package unnamed;

import java.io.IOException;

/** A shared image that could not be turned into a preview. */
public final class ImageLoadException extends IOException {
    public ImageLoadException(String message) {
        super(message);
    }
}
