package unnamed;

/** Receives a yes/no answer that the map bridge computes off the caller's path. */
public interface BooleanCallback {
    void onResult(Boolean value);
}
