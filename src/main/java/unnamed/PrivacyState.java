package unnamed;

/**
 * The calculator privacy lock's state, one per process (PresentationState.state). generation
 * rises with every change that Dart must see, so a reply or request tied to an older generation
 * is stale.
 */
public final class PrivacyState {
    public PrivacyConfig config;
    public long generation;
    public boolean locked;
    public boolean invalid;
    // The Dart side has not yet confirmed a calculator frame for this generation, so the native
    // overlay stays up.
    public boolean needsFrame;
    public boolean resetPending;
    public boolean updating;
    public boolean started;
    public boolean resumed;
    // The app left the foreground while disguised; cleared when it is resumed again.
    public boolean background;

    public PrivacyState(PrivacyConfig config, boolean invalid, boolean resetPending) {
        this.config = config;
        this.invalid = invalid;
        this.resetPending = resetPending;
        // A disguised app starts locked, behind the overlay.
        this.locked = requiresLock();
        this.needsFrame = locked;
    }

    public boolean isConfigured() {
        return config != null;
    }

    public boolean isEnabled() {
        return config != null && config.enabled;
    }

    /** The app must be disguised: an enabled config, a broken one, or a pending data reset. */
    public boolean requiresLock() {
        return invalid || resetPending || isEnabled();
    }

    public boolean isDisguiseActive() {
        return requiresLock();
    }

    public boolean isUnlocked() {
        return !locked && !invalid && !resetPending && !updating;
    }

    public boolean isCurrent(long generation) {
        return this.generation == generation;
    }

    /** A deferred unlock request stays valid while it could still unlock. */
    public boolean isCurrentRequest(long generation) {
        return canUnlock(generation);
    }

    public boolean canUnlock(long generation) {
        return isCurrent(generation) && locked && !invalid && !resetPending && !updating;
    }

    public boolean canReset() {
        return isConfigured() && !invalid && !updating && !resetPending;
    }

    /** setLocked from Dart: false for a stale generation or an unlock that is not allowed. */
    public boolean setLocked(long generation, boolean lock) {
        if (!isCurrent(generation) || updating || (!lock && !canUnlock(generation))) {
            return false;
        }
        if (locked != lock) {
            locked = lock;
            this.generation += 1L;
            needsFrame = true;
        }
        return true;
    }

    /** Leaving the foreground: a disguised app locks. Returns whether anything changed. */
    public boolean lock() {
        boolean changed = !background;
        background = true;
        if (requiresLock() && !locked) {
            locked = true;
            generation += 1L;
            needsFrame = true;
            changed = true;
        }
        return changed;
    }

    /** Back in front: returns whether the state changed and must be published. */
    public boolean checkResume() {
        resumed = true;
        if (background) {
            background = false;
            return true;
        }
        return false;
    }

    /** A new activity instance took over: its lifecycle flags start over. */
    public void resetSession() {
        started = false;
        resumed = false;
    }
}
