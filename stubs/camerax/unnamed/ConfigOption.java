package unnamed;

/** Stand-in for CameraX's Config.Option: the key of a use-case option. */
public final class ConfigOption {
    public final String id;

    public ConfigOption(String id) {
        this.id = id;
    }
}
