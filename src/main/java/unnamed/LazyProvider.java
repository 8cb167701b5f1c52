package unnamed;

/**
 * A provider that a factory reads its dependencies from (Dagger's Provider over ComponentProvider).
 */
public interface LazyProvider extends ComponentProvider {
}
