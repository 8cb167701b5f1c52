package unnamed;

/** Kotlin's CompletableDeferred as its completion handlers see it: completes once with a value. */
public interface Settable {
    boolean complete(Object value);
}
