package unnamed;

/**
 * What a ComponentHolder's factory creates from the first lazy parameter.
 */
public final class CreatedValue {
    public final Object source;

    public CreatedValue(Object source) {
        this.source = source;
    }
}
