/*
 * Supplier over a ComponentHolder: kind 0 builds a value with the holder's factory from the first
 * part of its lazy parameters, and any other kind returns their second part.
 */
package unnamed;

public final class ProviderSupplier implements ComponentProvider {
    public final int kind;
    public final ComponentHolder holder;

    public ProviderSupplier(ComponentHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        ComponentHolder holder = this.holder;
        switch (kind) {
            case 0:
                return (CreatedValue) holder.factory.create(((KeyValue) holder.lazyParams.getValue()).first);
            default:
                return ((KeyValue) holder.lazyParams.getValue()).second;
        }
    }
}
