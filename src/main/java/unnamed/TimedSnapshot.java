/*
 * A SnapshotEntry with one added mutable long field, lastUpdate.
 */
package unnamed;

public final class TimedSnapshot extends SnapshotEntry {
    public long lastUpdate;
}
