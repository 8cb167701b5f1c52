package unnamed;

/** Kotlin's Ref.ObjectRef: a mutable cell that a lambda captures and writes. */
public final class ObjectRef {
    public Object value;
}
