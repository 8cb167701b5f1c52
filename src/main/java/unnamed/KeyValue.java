/*
 * Pairs two values with value-based equality, hashing and a parenthesized text form.
 */
package unnamed;

/**
 * Kotlin's Pair: two values, compared by value. The app builds its channel maps from these
 * through MapBuilder.
 */
public class KeyValue {
    public final Object first;
    public final Object second;

    public KeyValue(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KeyValue)) {
            return false;
        }
        KeyValue pair = (KeyValue) other;
        // Components go through areEqual, so two pairs holding null in the same position still
        // compare equal.
        return Intrinsics.areEqual(first, pair.first) && Intrinsics.areEqual(second, pair.second);
    }

    @Override
    public int hashCode() {
        // A null component hashes as 0, so (null, "a") gives 0*31 + 97 = 97.
        return (first == null ? 0 : first.hashCode()) * 31 + (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ')';
    }
}
