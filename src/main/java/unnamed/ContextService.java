package unnamed;

/**
 * A service that a ContextServiceFactory creates.
 */
public interface ContextService {
}
