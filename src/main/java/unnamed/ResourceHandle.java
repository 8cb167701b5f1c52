package unnamed;

/** Glide's Resource: the decoded value it holds. */
public interface ResourceHandle {
    Object get();
}
