package unnamed;

/** Told what an Execution (CameraCaptureNode kind 12) did. */
public interface Reporter {
}
