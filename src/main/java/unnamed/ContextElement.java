package unnamed;

/** The cast with which a polymorphic key (LayeredContext) recognises its elements. */
public interface ContextElement {
}
