/*
 * Walks a LinkedEntryMap from its start entry by following next links, returning each entry
 * itself. When told that the current entry was removed, it steps back to the previous one so
 * iteration continues.
 */
package unnamed;

import java.util.Iterator;

public final class NodeIterator extends RemovalAware implements Iterator {

	public LinkedEntry current;
	public final LinkedEntryMap list;
	public boolean atStart;

	public NodeIterator(LinkedEntryMap list) {
		this.list = list;
		atStart = true;
	}

	@Override
	public void onEntryRemoved(LinkedEntry node) {
		if (node == current) {
			current = current.previous;
			// With no previous entry, the next call starts again from list.start.
			atStart = (current == null);
		}
	}

	@Override
	public boolean hasNext() {

		if (atStart) {
			return list.start != null;
		} else {
			return current != null && current.next != null;
		}

	}

	@Override
	public Object next() {
		if (atStart) {
			current = list.start;
			atStart = false;
		} else {
			if (current != null)
				current = current.next;
		}
		return current;
	}

}
