package unnamed;

/** CameraX's CaptureConfig as a still capture reads it: its options (JPEG quality, rotation). */
public final class CaptureConfig {
    public static final String OPTION_JPEG_QUALITY = "camerax.captureConfig.jpegQuality";
    public static final String OPTION_ROTATION = "camerax.captureConfig.rotation";

    public final ImageCaptureOptions options;

    public CaptureConfig(ImageCaptureOptions options) {
        this.options = options;
    }
}
