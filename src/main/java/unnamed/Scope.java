package unnamed;

/** The scope an Execution (CameraCaptureNode kind 12) runs in. */
public interface Scope {
}
