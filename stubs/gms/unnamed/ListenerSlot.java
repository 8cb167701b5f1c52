package unnamed;

/** Stand-in for Play services' ListenerHolder: the key of the listener, cleared once it is removed. */
public final class ListenerSlot {
    public ListenerKey key;
}
