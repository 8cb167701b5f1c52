package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A Kotlin sequence, by kind. 1: generateSequence, the seed function (a SequenceSource) gives the
 * first item and the next function (a SequenceMapper) each following one, until null. 2: filter,
 * the items of the sequence in seedFunction for which the predicate in nextFunction (a Converter
 * answering Boolean) is true.
 */
public final class SequenceHolder implements Iterable {
    public final Object seedFunction;
    public final Object nextFunction;
    public final int kind;

    public SequenceHolder(Object seedFunction, Object nextFunction, int kind) {
        this.seedFunction = seedFunction;
        this.nextFunction = nextFunction;
        this.kind = kind;
    }

    @Override
    public final Iterator iterator() {
        if (kind != 2) {
            return new SequenceIterator(this);
        }
        final Iterator source = ((Iterable) seedFunction).iterator();
        final Converter predicate = (Converter) nextFunction;
        return new Iterator() {
            // -1: not yet looked for, 0: none left, 1: next holds the following match.
            int state = -1;
            Object next;

            private void advance() {
                while (source.hasNext()) {
                    Object item = source.next();
                    if ((Boolean) predicate.convert(item)) {
                        next = item;
                        state = 1;
                        return;
                    }
                }
                state = 0;
            }

            @Override
            public boolean hasNext() {
                if (state == -1) {
                    advance();
                }
                return state == 1;
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                Object item = next;
                next = null;
                state = -1;
                return item;
            }
        };
    }
}
