package unnamed;

/** Synonym of Continuation. */
public interface ContinuationAlias extends Continuation {
}
