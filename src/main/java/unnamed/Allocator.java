package unnamed;

/**
 * A thread-safe pool that keeps up to maxSize released objects for reuse.
 */
public final class Allocator {
    public final Object[] items;
    public final int kind;
    public int size;

    public Allocator(int maxSize, int kind) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        this.items = new Object[maxSize];
        this.kind = kind;
    }

    // Returns the last released object, or null when the pool is empty.
    public final synchronized Object acquire() {
        if (size == 0) {
            return null;
        }
        size--;
        Object item = items[size];
        items[size] = null;
        return item;
    }

    // False when the pool is full; an object already in the pool is an error.
    public final synchronized boolean release(Object item) {
        for (int i = 0; i < size; i++) {
            if (items[i] == item) {
                throw new IllegalStateException("Already in the pool!");
            }
        }
        if (size == items.length) {
            return false;
        }
        items[size++] = item;
        return true;
    }
}
