package unnamed;

/**
 * The source an UpdateState follows; while active, it asks for refreshes.
 */
public final class SourceState {
    public boolean active;
}
