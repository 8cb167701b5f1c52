package unnamed;

/**
 * Mutable flags and a version counter that decide when an update can be dispatched, committed or
 * flushed. The version rises on every beginUpdate, endUpdate and reset, and whenever updateFlag
 * marks the state dirty. Because of this, isPendingFor and canCommit accept a caller's version
 * only while it still matches. beginUpdate and endUpdate bracket one update, and beginUpdate
 * refuses to nest.
 */
public final class UpdateState {
    public SourceState source;
    public boolean paused;
    public boolean detached;
    public long version;
    public boolean dirty;
    public boolean pending;
    public boolean started;
    public boolean resumed;
    public boolean inProgress;
    public boolean cancelled;

    public UpdateState(SourceState source, boolean paused, boolean detached) {
        this.source = source;
        this.paused = paused;
        this.detached = detached;
        // This is the same test as needsRefresh, because cancelled is still false at this point.
        boolean shouldRefresh = paused || detached || this.hasActiveSource();
        this.dirty = shouldRefresh;
        this.pending = shouldRefresh;
    }

    public final boolean hasActiveSource() {
        SourceState s = this.source;
        return s != null && s.active;
    }

    public final boolean needsRefresh() {
        return this.hasActiveSource() || this.paused || this.cancelled || this.detached;
    }

    public final boolean canDispatch() {
        // Dispatch needs an active, dirty source that is neither paused nor cancelled, plus either
        // detached or both started and resumed. For example, started true with resumed false and
        // not detached gives false.
        return this.hasActiveSource() && !this.paused && !this.cancelled && this.dirty && (this.detached || this.started && this.resumed);
    }

    public final boolean shouldFlush() {
        // A flush needs started and resumed, no update in progress, none of paused, cancelled,
        // detached or pending, and either no active source or a clean one.
        return this.started && this.resumed && !this.inProgress && !this.paused && !this.cancelled && !this.detached && !this.pending && (!this.hasActiveSource() || !this.dirty);
    }

    public final boolean isPendingFor(long currentVersion) {
        if (!this.pending || this.cancelled) {
            return false;
        }
        // A version mismatch means the state has changed since the caller read it.
        if (this.version != currentVersion) {
            return false;
        }
        // With an active source, pending alone is not enough, and dirty must also be set.
        if (this.hasActiveSource()) {
            return this.dirty;
        }
        return true;
    }

    public final boolean canCommit(long currentVersion) {
        if (this.paused || this.cancelled || this.detached || this.inProgress) {
            return false;
        }
        if (!this.started || !this.resumed) {
            return false;
        }
        if (currentVersion != this.version) {
            return false;
        }
        // With an active source a commit may go ahead while pending is set. Without one, pending
        // must be clear.
        if (this.hasActiveSource()) {
            return true;
        }
        return !this.pending;
    }

    public final boolean beginUpdate() {
        // Returns false without changing the version when an update is already running.
        if (this.inProgress) {
            return false;
        }
        this.inProgress = true;
        ++this.version;
        this.dirty = this.needsRefresh();
        // pending is only ever added to here, and it is cleared only on updateFlag's commit path.
        this.pending = this.pending || this.needsRefresh();
        return true;
    }

    public final boolean endUpdate() {
        // resumed is set even when no update was in progress.
        this.resumed = true;
        if (!this.inProgress) {
            return false;
        }
        this.inProgress = false;
        // The version is raised again, so a version read between beginUpdate and endUpdate no
        // longer matches afterwards.
        ++this.version;
        this.pending = this.pending || this.needsRefresh();
        return true;
    }

    public final void reset() {
        ++this.version;
        // Clearing started and resumed makes canCommit and shouldFlush return false until both are
        // set again.
        this.started = false;
        this.resumed = false;
        this.inProgress = false;
        this.dirty = this.needsRefresh();
        this.pending = this.pending || this.needsRefresh();
    }

    /**
     * With current false, dirty and pending are cleared only when canCommit passes, and the result
     * is whether that happened. With current true it always returns true. For example, at version
     * 5 with a refresh needed and dirty false, dirty becomes true and the version becomes 6, so a
     * caller still holding 5 now fails isPendingFor.
     */
    public final boolean updateFlag(long currentVersion, boolean current) {
        if (!current) {
            if (this.canCommit(currentVersion)) {
                this.dirty = false;
                this.pending = false;
                return true;
            }
            return false;
        }
        if (!this.needsRefresh()) return true;
        if (this.dirty) {
            return true;
        }
        this.dirty = true;
        ++this.version;
        // pending is added only when the state is not both started and resumed. When both are
        // true, pending keeps its old value.
        this.pending = this.pending || !this.started || !this.resumed;
        return true;
    }
}
