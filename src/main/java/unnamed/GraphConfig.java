package unnamed;

/** The configuration that a camera graph is created from. */
public interface GraphConfig {
}
