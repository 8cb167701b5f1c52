package unnamed;

/** Stand-in for the listener that a Play services location registration was made for. */
public interface ListenerOwner {
}
