package unnamed;

/**
 * Reading side handed out by a CallbackProvider.
 */
public interface ReadCallback {
}
