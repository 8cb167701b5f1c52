package unnamed;

/**
 * Stand-in for the holder of a Play services location registration: it keeps the listener's key
 * until the registration is removed.
 */
public interface ListenerOwner {
    ListenerSlot getHolder();
}
