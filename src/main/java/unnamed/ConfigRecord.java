package unnamed;

/**
 * The configuration that a ConfigEvent reports as its source.
 */
public final class ConfigRecord implements EventSource {
}
