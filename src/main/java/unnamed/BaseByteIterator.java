package unnamed;

import java.util.Iterator;

/**
 * Read-only iterator over bytes: subclasses give nextByte, next boxes it. The kind tells the
 * subclasses apart.
 */
public abstract class BaseByteIterator implements Iterator<Byte> {
    public final int kind;

    public BaseByteIterator(int kind) {
        this.kind = kind;
    }

    public abstract byte nextByte();

    @Override
    public final Byte next() {
        return nextByte();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
