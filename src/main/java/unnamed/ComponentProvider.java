package unnamed;

/**
 * A provider: each get hands out the value it stands for.
 */
public interface ComponentProvider {
    Object get();
}
