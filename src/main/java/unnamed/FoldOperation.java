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

    public Object apply(Object accumulated, q80 element) {
        switch (kind) {
            case 5:
                return accumulated;
            case 1: {
                String text = (String) accumulated;
                return text.isEmpty() ? element.toString() : text + ", " + element;
            }
            default: {
                q80 removed = ((q80) accumulated).minusKey(element.key());
                if (removed == qk0.X) {
                    return element;
                }
                Object interceptor = removed.w(InterceptorKey.KEY);
                if (interceptor == null) {
                    return new CombinedContext(removed, element);
                }
                q80 left = removed.minusKey(InterceptorKey.KEY);
                return left == qk0.X ? new CombinedContext(element, (q80) interceptor)
                        : new CombinedContext(new CombinedContext(left, element), (q80) interceptor);
            }
        }
    }
}
