package unnamed;

/**
 * Kind of a provider; SingletonProvider is the stateless one.
 */
public interface ProviderKind {
}
