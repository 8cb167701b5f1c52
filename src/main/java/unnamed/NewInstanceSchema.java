package unnamed;

/** Makes a new, empty mutable message from the default instance of its type. */
public final class NewInstanceSchema {
}
