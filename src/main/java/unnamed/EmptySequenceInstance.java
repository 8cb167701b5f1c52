/*
 * A single shared Iterable with no items; each call to iterator returns an iterator that has no
 * next item from the start.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;

/** Kotlin's emptySequence(): a sequence with no items. */
public final class EmptySequenceInstance implements Iterable {
    public static final EmptySequenceInstance INSTANCE = new EmptySequenceInstance();

    private EmptySequenceInstance() {
    }

    @Override
    public Iterator iterator() {
        return Collections.emptyIterator();
    }
}
