package unnamed;

/** Holds the reader behind a plugin's configuration call. */
public final class ConfigHolder {
    public final Object reader;

    public ConfigHolder(ConfigReader reader) {
        this.reader = reader;
    }
}
