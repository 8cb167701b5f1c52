package unnamed;

/** CameraX's image capture input option keys: the output format mode and the input format. */
public final class InputOptionKeys {
    public static final String OUTPUT_FORMAT_MODE = "camerax.imageCapture.outputFormat";
    public static final String INPUT_FORMAT = "camerax.imageInput.inputFormat";

    private InputOptionKeys() {
    }
}
