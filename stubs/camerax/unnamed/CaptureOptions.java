package unnamed;

/** Stand-in for CameraX's ImageCaptureConfig options. */
public abstract class CaptureOptions {
    public static final ConfigOption CAPTURE_MODE = new ConfigOption("camerax.core.imageCapture.captureMode");
    public static final ConfigOption JPEG_QUALITY = new ConfigOption("camerax.core.imageCapture.jpegCompressionQuality");
    public static final ConfigOption FLASH_MODE = new ConfigOption("camerax.core.imageCapture.flashMode");
}
