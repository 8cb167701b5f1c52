package unnamed;

/**
 * Shared storage handed out by a ServiceProvider.
 */
public interface Storage {
}
