/*
 * Wraps a sequence so that only the first iterator call reaches it; every later call fails with
 * IllegalStateException.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

/** Kotlin's constrainOnce(): the wrapped sequence may be iterated only once. */
public final class IteratorSequence implements Iterable {
    private final AtomicReference<Iterable> sequence;

    public IteratorSequence(Iterable sequence) {
        this.sequence = new AtomicReference<>(sequence);
    }

    @Override
    public Iterator iterator() {
        // getAndSet clears the reference atomically, so even among racing threads only one caller
        // gets the source.
        Iterable source = sequence.getAndSet(null);
        if (source == null) {
            throw new IllegalStateException("This sequence can be consumed only once.");
        }
        return source.iterator();
    }
}
