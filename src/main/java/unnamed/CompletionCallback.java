package unnamed;

/** Told once when every step of a data reset has reported, with whether all of them succeeded. */
public interface CompletionCallback {
    void complete(boolean ok);
}
