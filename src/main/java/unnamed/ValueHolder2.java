package unnamed;

/** Kotlin's Ref.ObjectRef: a mutable cell that a lambda captures and writes. */
public final class ValueHolder2 {
    public Object value;
}
