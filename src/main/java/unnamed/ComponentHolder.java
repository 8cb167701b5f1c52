package unnamed;

/**
 * Holds a factory and lazily computed parameters (a KeyValue). ProviderSupplier kind 0 builds with
 * the factory from the first parameter; other kinds hand out the second.
 */
public final class ComponentHolder {
    public final Factory factory;
    public final LazyValue lazyParams;

    public ComponentHolder(Factory factory, LazyValue lazyParams) {
        this.factory = factory;
        this.lazyParams = lazyParams;
    }

    public interface Factory {
        Object create(Object param);
    }
}
