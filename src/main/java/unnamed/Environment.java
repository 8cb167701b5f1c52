package unnamed;

/**
 * The environment a SharedInstance belongs to; one name must always map to the same environment.
 */
public final class Environment {
}
