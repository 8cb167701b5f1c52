package unnamed;

/** Tags a surface processor's snapshot future until the snapshot is posted to the GL thread. */
public final class SnapshotTask {
    private SnapshotTask() {
    }
}
