package unnamed;

/**
 * Whether incoming shares are served, and the generation that changes whenever that or the
 * settings version changes; a task started under another generation is stale.
 */
public final class ShareState {
    public boolean enabled;
    public long generation;
    public long settingsVersion;
}
