package unnamed;

/**
 * Defaults shared by every KeyValueStore (KeyValueStore.defaults).
 */
public final class SettingsDefaults {
    public static final SettingsDefaults INSTANCE = new SettingsDefaults();

    private SettingsDefaults() {
    }
}
