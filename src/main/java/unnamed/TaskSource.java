package unnamed;

/** Produces the value of a SourceTask for its index. */
public interface TaskSource {
    Object produce(int index);
}
