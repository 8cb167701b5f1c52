package unnamed;

import java.util.Map;

/** CameraX's ImageCaptureConfig: capture options by key, each read with a default. */
public final class ImageCaptureOptions {
    public static final String BUFFER_FORMAT = "camerax.imageCapture.bufferFormat";
    public static final String READER_PROVIDER = "camerax.imageCapture.imageReaderProxyProvider";

    public final Map options;

    public ImageCaptureOptions(Map options) {
        this.options = options;
    }

    public Object retrieveOption(Object key, Object defaultValue) {
        return options.containsKey(key) ? options.get(key) : defaultValue;
    }

    // JPEG (256) unless the options name another input format.
    public int getInputFormat() {
        return (Integer) retrieveOption(InputOptionKeys.INPUT_FORMAT, 256);
    }
}
