package unnamed;

/** A coroutine context as a node of a combined context (see LayeredContext). */
public interface ContextNode extends q80 {
}
