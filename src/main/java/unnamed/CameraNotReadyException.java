package unnamed;

/** mobile_scanner's ZoomWhenStopped: the scanner's camera is not running. */
public final class CameraNotReadyException extends Exception {
}
