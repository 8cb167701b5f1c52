package unnamed;

/** One element of a coroutine context; an element is a context of its own. */
public interface ContextElement extends ContextNode {
}
