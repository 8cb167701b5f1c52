package unnamed;

/**
 * Stand-in for Play services' ListenerHolder.ListenerKey: names one registered listener in the
 * client's callback map. Keys of the same listener are equal.
 */
public final class ListenerKey {
    public final Object listener;

    public ListenerKey(Object listener) {
        this.listener = listener;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ListenerKey && ((ListenerKey) other).listener == this.listener;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(this.listener);
    }
}
