package unnamed;

/** Binary search over the sorted prefix of a key array. */
public abstract class ArraySearch {
    /** Index of key in keys[0..size), or ~insertionPoint when absent. */
    public static int binarySearch(long[] keys, int size, long key) {
        int low = 0;
        int high = size - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            long midKey = keys[mid];
            if (midKey < key) {
                low = mid + 1;
            } else if (midKey > key) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        return ~low;
    }
}
