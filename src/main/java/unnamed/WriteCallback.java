package unnamed;

/**
 * Writing side handed out by a CallbackProvider.
 */
public interface WriteCallback {
}
