package unnamed;

/** The key that every dispatcher (ContinuationInterceptor) of a context is found under. */
public final class InterceptorKey implements ContextNode {
    public static final InterceptorKey KEY = new InterceptorKey();

    private InterceptorKey() {
    }
}
