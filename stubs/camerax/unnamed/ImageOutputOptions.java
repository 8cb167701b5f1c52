package unnamed;

/** Stand-in for CameraX's ImageOutputConfig options. */
public abstract class ImageOutputOptions {
    public static final ConfigOption TARGET_ROTATION = new ConfigOption("camerax.core.imageOutput.targetRotation");
    public static final ConfigOption APP_TARGET_ROTATION = new ConfigOption("camerax.core.imageOutput.appTargetRotation");
    public static final ConfigOption RESOLUTION_SELECTOR = new ConfigOption("camerax.core.imageOutput.resolutionSelector");
}
