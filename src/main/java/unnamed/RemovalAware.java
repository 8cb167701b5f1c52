package unnamed;

/** An iterator over a LinkedEntryMap that the map tells of each entry it removes. */
public abstract class RemovalAware {
    public abstract void onEntryRemoved(LinkedEntry node);
}
