package unnamed;

/**
 * One entry of a snapshot; TimedSnapshot adds the time of its last update.
 */
public class SnapshotEntry {
}
