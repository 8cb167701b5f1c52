package unnamed;

/** An item submitted to a batch channel (CameraCaptureNode kind 10). */
public interface BatchItem {
}
