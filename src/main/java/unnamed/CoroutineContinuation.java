package unnamed;

/** Synonym of Continuation. */
public interface CoroutineContinuation extends Continuation {
}
