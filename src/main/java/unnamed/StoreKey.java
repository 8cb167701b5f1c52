/*
 * Wraps a preference name so that keys compare, hash and print by that name alone; two keys made
 * from equal names are equal and find the same entry.
 */
package unnamed;

/**
 * Key of a preferences entry, equal by name.
 */
public final class StoreKey {
    public final String name;

    public StoreKey(String name) {
        this.name = name;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof StoreKey && ((StoreKey) other).name.equals(this.name);
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
