package unnamed;

/** CameraX's use-case option key for the capture config unpacker. */
public final class CaptureOptionKeys {
    public static final String CONFIG_UNPACKER = "camerax.useCase.captureConfigUnpacker";

    private CaptureOptionKeys() {
    }
}
