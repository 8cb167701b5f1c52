package unnamed;

/** mobile_scanner's start failure: The scanner was already started. */
public final class AlreadyStartedException extends Exception {
}
