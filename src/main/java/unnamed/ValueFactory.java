/*
 * Factory for DefaultValue objects; each call makes a new one.
 */
package unnamed;

/**
 * Makes DefaultValue instances.
 */
public abstract class ValueFactory {
    public static DefaultValue of(int value) {
        return new DefaultValue(value);
    }
}
