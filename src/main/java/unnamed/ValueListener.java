package unnamed;

/** Hears the values of an observed state, or that the state failed. */
public interface ValueListener {
    void onValue(Object value);

    void onError(Throwable error);
}
