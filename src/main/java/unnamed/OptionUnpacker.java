package unnamed;

/** CameraX's CaptureConfig.OptionUnpacker: copies a use case's options into a capture config. */
public interface OptionUnpacker {
    void unpack(ImageCaptureOptions options, CaptureConfigBuilder builder);
}
