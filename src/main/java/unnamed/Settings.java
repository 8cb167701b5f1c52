package unnamed;

/**
 * Shared settings handed out by a ServiceProvider.
 */
public interface Settings {
}
