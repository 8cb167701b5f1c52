package unnamed;

import java.util.WeakHashMap;

/**
 * A small map kept as a linked list in insertion order, which may be changed while it is being
 * iterated: each live iterator (held weakly) is told of removals so that it never loses its place.
 */
public final class LinkedEntryMap {
    public LinkedEntry start;
    public LinkedEntry end;
    public int size;
    public final WeakHashMap<RemovalAware, Boolean> iterators = new WeakHashMap<>();

    public final LinkedEntry get(Object key) {
        LinkedEntry node = start;
        while (node != null && !node.key.equals(key)) {
            node = node.next;
        }
        return node;
    }

    public final Object remove(Object key) {
        LinkedEntry node = get(key);
        if (node == null) {
            return null;
        }
        size--;
        for (RemovalAware iterator : iterators.keySet()) {
            iterator.onEntryRemoved(node);
        }
        if (node.previous != null) {
            node.previous.next = node.next;
        } else {
            start = node.next;
        }
        if (node.next != null) {
            node.next.previous = node.previous;
        } else {
            end = node.previous;
        }
        node.next = null;
        node.previous = null;
        return node.value;
    }

    /** Iterates the entries, including those added while iterating. */
    public final NodeIterator iteratorWithAdditions() {
        NodeIterator iterator = new NodeIterator(this);
        iterators.put(iterator, Boolean.FALSE);
        return iterator;
    }
}
