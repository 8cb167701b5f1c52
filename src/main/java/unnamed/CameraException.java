package unnamed;

/** mobile_scanner's start failure: The camera could not be opened. */
public final class CameraException extends Exception {
}
