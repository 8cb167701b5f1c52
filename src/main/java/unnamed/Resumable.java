package unnamed;

/** Synonym of Continuation. */
public interface Resumable extends Continuation {
}
