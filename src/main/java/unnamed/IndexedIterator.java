/*
 * Iterator that boxes each byte of a ByteStringValue or a ByteSequence as a Byte, in index order
 * from 0. The constructor sets the kind, and every method switches on it to choose how to read the
 * source. The size is read once at construction, and hasNext compares the cursor against that
 * stored value.
 */
package unnamed;

import java.util.Iterator;

// Iterates the bytes of either byte container by index
public final class IndexedIterator implements Iterator {

    public final Object source;
    /**
     * Position of the next byte to return; each successful next call advances it by one.
     */
    public int index;
    public final int size;
    // 0 iterates a ByteStringValue, anything else a ByteSequence
    public final int kind;

    public IndexedIterator(ByteStringValue byteStringValue) {
        this.kind = 0;
        this.source = byteStringValue;
        this.index = 0;
        this.size = byteStringValue.size();
    }

    public IndexedIterator(ByteSequence source) {
        this.kind = 1;
        this.source = source;
        this.index = 0;
        this.size = source.size();
    }

    @Override
    public void remove() {
        switch (kind) {
            case 0: {
                throw new UnsupportedOperationException();
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    @Override
    public boolean hasNext() {
        switch (kind) {
            case 0: {
                return index < size;
            }
            default: {
                return index < size;
            }
        }
    }

    @Override
    public Object next() {
        switch (kind) {
            case 0: {
                Byte next = null;
                final int idx = index;
                // Past the end, IteratorErrors.noSuchElement is called, and null is returned only
                // if that call returns normally.
                if (idx < size) {
                    this.index = idx + 1;
                    next = Byte.valueOf(((ByteStringValue) source).byteAt(idx));
                } else IteratorErrors.noSuchElement();

                return next;
            }
            default: {
                Byte next = null;
                final int idx = index;
                if (idx < size) {
                    this.index = idx + 1;
                    next = Byte.valueOf(((ByteSequence) source).getByte(idx));
                } else IteratorErrors.noSuchElement();

                return next;
            }
        }
    }
}
