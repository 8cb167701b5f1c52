package unnamed;

/** Synonym of Continuation. */
public interface ContinuationHandle extends Continuation {
}
