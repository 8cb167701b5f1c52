package unnamed;

/** Where an Execution (CameraCaptureNode kind 12) takes its input from. */
public interface Source {
}
