package unnamed;

/** Synonym of Continuation. */
public interface b80 extends Continuation {
}
