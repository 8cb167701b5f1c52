package unnamed;

import java.util.function.BiConsumer;

/**
 * A CompletableFuture completion handler that hands the outcome on to its target (kind 0: the
 * trust roots' RootsResultHandler; kind 1: a public resource request's ResultForwarder).
 */
public final class CompletionAdapter implements BiConsumer {
    public final int kind;
    public final BiConsumer target;

    public CompletionAdapter(int kind, BiConsumer target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object value, Object error) {
        target.accept(value, error);
    }
}
