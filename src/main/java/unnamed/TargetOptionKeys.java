package unnamed;

/** CameraX's target option key for a use case's name. */
public final class TargetOptionKeys {
    public static final String TARGET_NAME = "camerax.target.name";

    private TargetOptionKeys() {
    }
}
