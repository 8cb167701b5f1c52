package unnamed;

/** A frame that was dispatched: the search for an undispatched caller stops at it. */
public interface FrameBoundary extends StackFrame {
}
