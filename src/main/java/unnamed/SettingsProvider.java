package unnamed;

/**
 * Gives the share settings as a pair: first whether shares may be served (Boolean), second the
 * settings version (Number) whose change makes running thumbnail work stale.
 */
public interface SettingsProvider {
    Object get();
}
