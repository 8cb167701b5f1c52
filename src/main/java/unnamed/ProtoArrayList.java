package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;

/**
 * Repeated-field list of lite messages: an ArrayList that can be frozen. EMPTY is the frozen
 * default of every repeated field; slice gives a writable copy.
 */
public final class ProtoArrayList<E> extends AbstractList<E> implements IndexedList<E> {
    public static final ProtoArrayList EMPTY = new ProtoArrayList(new ArrayList(0), false);
    private final ArrayList<E> elements;
    private boolean mutable;

    private ProtoArrayList(ArrayList<E> elements, boolean mutable) {
        this.elements = elements;
        this.mutable = mutable;
    }

    /** A writable copy with room for capacity elements. */
    @Override
    public ProtoArrayList<E> slice(int capacity) {
        ArrayList<E> copy = new ArrayList<>(Math.max(capacity, elements.size()));
        copy.addAll(elements);
        return new ProtoArrayList<>(copy, true);
    }

    /** From now on the list refuses every change. */
    public void makeImmutable() {
        mutable = false;
    }

    private void ensureMutable() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public E get(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }

    @Override
    public E set(int index, E element) {
        ensureMutable();
        return elements.set(index, element);
    }

    @Override
    public void add(int index, E element) {
        ensureMutable();
        elements.add(index, element);
        modCount++;
    }

    @Override
    public E remove(int index) {
        ensureMutable();
        modCount++;
        return elements.remove(index);
    }
}
