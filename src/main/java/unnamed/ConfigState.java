package unnamed;

/**
 * Configuration handed out by a ConfigProvider.
 */
public final class ConfigState {
}
