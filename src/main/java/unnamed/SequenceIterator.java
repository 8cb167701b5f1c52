/*
 * Lazily walks a sequence defined by SequenceHolder's seed and next functions. The first item
 * comes from the seed, each later item from applying the next function to the previous one, and a
 * null result ends iteration. hasNext and next share nextState, so each item is computed once and
 * handed out once.
 */
package unnamed;

import java.util.Iterator;

public final class SequenceIterator
implements Iterator,
SizedCollection {
    // -2: not started, -1: item handed out, 0: exhausted, 1: item ready.
    public int nextState;
    public Object nextItem;
    public final SequenceHolder sequence;

    public SequenceIterator(SequenceHolder sequence) {
        this.sequence = sequence;
        this.nextState = -2;
    }

    public final void computeNext() {
        int state = this.nextState;
        SequenceHolder sequenceHolder = this.sequence;
        // Example: a seed returning 1 and a mapper returning x+1 while x<2, else null, yields 1,
        // 2, then ends.
        Object item = state == -2 ? ((SequenceSource)sequenceHolder.seedFunction).invoke() : ((SequenceMapper)sequenceHolder.nextFunction).invoke(this.nextItem);
        this.nextItem = item;
        this.nextState = item == null ? 0 : 1;
    }

    @Override
    public boolean hasNext() {
        if (this.nextState < 0) {
            this.computeNext();
        }
        return this.nextState == 1;
    }

    @Override
    public Object next() {
        if (this.nextState < 0) {
            this.computeNext();
        }
        if (this.nextState != 0) {
            Object item = this.nextItem;
            item.getClass();
            this.nextState = -1;
            return item;
        }
        // When exhausted, next reports it through noSuchElement instead of returning an item.
        LegacyKmsProtoSerialization.noSuchElement();
        return null;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
