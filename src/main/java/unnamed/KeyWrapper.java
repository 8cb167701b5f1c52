/*
 * Wraps a value and prints itself exactly as the wrapped key's text.
 */
package unnamed;

public class KeyWrapper {
    public final WrappedValue key;

    public KeyWrapper(WrappedValue key) {
        this.key = key;
    }

    @Override
    public final String toString() {
        return this.key.toString();
    }
}
