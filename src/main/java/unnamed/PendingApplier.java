package unnamed;

/** Completes what waits for a posted step (a resumed caller or an applied screen flash). */
public interface PendingApplier {
    void applyPending();
}
