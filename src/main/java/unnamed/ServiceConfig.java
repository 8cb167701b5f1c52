package unnamed;

/**
 * The configuration a ContextServiceFactory creates its service with.
 */
public interface ServiceConfig {
}
