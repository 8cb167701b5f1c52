package unnamed;

/**
 * An immutable int value, shared where a default is needed.
 */
public final class DefaultValue {
    public final int value;

    public DefaultValue(int value) {
        this.value = value;
    }
}
