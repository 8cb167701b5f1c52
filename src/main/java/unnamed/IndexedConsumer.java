package unnamed;

/** A consumer whose kind picks its job. 4: the surface's use ended, so the completer gets the result. */
public final class IndexedConsumer implements ValueConsumer {
    public final int kind;
    public final Object target;

    public IndexedConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 4:
                ((FutureCompleter) target).set(value);
                return;
            default:
                throw new IllegalStateException("No consumer of kind " + kind);
        }
    }
}
