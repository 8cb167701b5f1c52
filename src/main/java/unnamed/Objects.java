package unnamed;

/**
 * java.util.Objects for the files of this package that call it without importing it; each
 * member hands on to java.util.Objects. withScope is kotlinx's coroutineScope.
 */
public final class Objects {
    private Objects() {
    }

    /**
     * kotlinx's coroutineScope: runs the block with the caller's context as its scope; the result
     * may be COROUTINE_SUSPENDED.
     */
    public static Object withScope(SuspendBlock block, Continuation continuation) {
        return block.invoke(continuation.getContext(), continuation);
    }
}
