/*
 * Holds int keys and object values in parallel arrays; size counts the leading entries that are in
 * use. The constructor sizes both arrays, clone gives the copy its own arrays, and toString prints
 * the first size pairs. No method here adds entries.
 */
package unnamed;

public final class SparseIntMap implements Cloneable {
    public int size;
    public int[] keys;
    public Object[] values;

    public SparseIntMap() {
        // Smallest power of two minus 12 that holds 40 bytes
        int shift = 4;
        int capacityBytes;
        while (true) {
            capacityBytes = 40;
            if (shift >= 32) {
                break;
            }
            // Walks shift up from 4: 16 - 12 = 4, 32 - 12 = 20, then 64 - 12 = 52, the first
            // result of at least 40. So capacityBytes ends at 52.
            capacityBytes = (1 << shift) - 12;
            if (40 <= capacityBytes) {
                break;
            }
            shift++;
        }
        // Treats each slot as a 4-byte int: 52 / 4 gives 13 slots in each array.
        int capacity = capacityBytes / 4;
        keys = new int[capacity];
        values = new Object[capacity];
    }

    public final Object clone() throws CloneNotSupportedException {
        Object clone = super.clone();
        clone.getClass();
        SparseIntMap copy = (SparseIntMap) clone;
        // super.clone is shallow, so without these copies the clone would share and mutate the
        // same arrays. The value objects themselves stay shared.
        copy.keys = keys.clone();
        copy.values = values.clone();
        return copy;
    }

    public final String toString() {
        if (size <= 0) {
            return "{}";
        }
        // 28 characters per entry is only an initial guess; the builder grows if it needs to.
        StringBuilder sb = new StringBuilder(size * 28);
        sb.append('{');
        int i = size;
        for (int i2 = 0; i2 < i; i2++) {
            if (i2 > 0) {
                sb.append(", ");
            }
            sb.append(keys[i2]);
            sb.append('=');
            Object obj = values[i2];
            // A map that contains itself prints a marker instead of recursing into its own
            // toString.
            if (obj != this) {
                sb.append(obj);
            } else {
                sb.append("(this Map)");
            }
        }
        sb.append('}');
        return sb.toString();
    }
}
