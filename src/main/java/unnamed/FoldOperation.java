package unnamed;

/**
 * The operations that coroutine contexts are folded with. Kind 0 adds an element (keeping the
 * dispatcher last, as Kotlin does); kinds 3 and 4 add an element as copied for a new coroutine
 * (no element of this program needs a copy, so it is added as it is); kind 5 tells whether any
 * element needs such a copy; kind 1 describes the elements.
 */
public final class FoldOperation {
    public static final FoldOperation PLUS = new FoldOperation(0);
    public static final FoldOperation DESCRIBE = new FoldOperation(1);

    public final int kind;

    public FoldOperation(int kind) {
        this.kind = kind;
    }

    public Object apply(Object accumulated, CoroutineContext element) {
        switch (kind) {
            case 5:
                return accumulated;
            case 1: {
                String text = (String) accumulated;
                return text.isEmpty() ? element.toString() : text + ", " + element;
            }
            default: {
                CoroutineContext removed = ((CoroutineContext) accumulated).minusKey(element.key());
                if (removed == EmptyCoroutineContext.INSTANCE) {
                    return element;
                }
                Object interceptor = removed.get(InterceptorKey.KEY);
                if (interceptor == null) {
                    return new CombinedContext(removed, element);
                }
                CoroutineContext left = removed.minusKey(InterceptorKey.KEY);
                return left == EmptyCoroutineContext.INSTANCE ? new CombinedContext(element, (CoroutineContext) interceptor)
                        : new CombinedContext(new CombinedContext(left, element), (CoroutineContext) interceptor);
            }
        }
    }
}
