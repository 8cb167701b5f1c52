package unnamed;

/**
 * A state update that only says the camera's metadata changed; the observer reads what it needs
 * from the camera, so the update carries no values of its own.
 */
public final class Metadata implements StateUpdate {
}
