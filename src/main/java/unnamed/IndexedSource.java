package unnamed;

/** Gives the value at an index. */
public interface IndexedSource {
    Object valueAt(Integer index);
}
