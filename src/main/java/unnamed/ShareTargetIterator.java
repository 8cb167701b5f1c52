/*
 * An iterator that reads a ShareTargetList by position through its size and get, keeping only the
 * index of the next entry to hand out.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Walks the share entries in order. */
public final class ShareTargetIterator implements Iterator<ShareTarget> {
    private final ShareTargetList targets;
    private int index;

    public ShareTargetIterator(ShareTargetList targets) {
        this.targets = targets;
    }

    @Override
    public boolean hasNext() {
        return index < targets.size();
    }

    @Override
    public ShareTarget next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // The index is read and then advanced; on the three-entry list, next returns index 0, 1
        // and 2, and then hasNext is false.
        return targets.get(index++);
    }
}
