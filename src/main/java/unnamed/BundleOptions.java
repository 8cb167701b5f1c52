/*
 * Value wrapper around an int of flags; equals, hashCode and toString all read only that field.
 */
package unnamed;

/**
 * Options of an InfoBundle, a value compared by its flags.
 */
public final class BundleOptions {
    public final int flags;

    public BundleOptions(int flags) {
        this.flags = flags;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity is checked first as a shortcut; any other BundleOptions with the same flags is
        // equal.
        return this == other || other instanceof BundleOptions && ((BundleOptions) other).flags == this.flags;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.flags);
    }

    @Override
    public final String toString() {
        return "BundleOptions(flags=" + this.flags + ')';
    }
}
