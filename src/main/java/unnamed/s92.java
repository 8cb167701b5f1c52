package unnamed;

/**
 * A provider: each get hands out the value it stands for.
 */
public interface s92 {
    Object get();
}
