package unnamed;

/** Owner of a suspend collect, re-entered by OwnerContinuation. */
public interface StateOwner {
    Object collect(Object collector, Continuation continuation);
}
