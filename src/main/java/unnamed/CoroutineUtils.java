/*
 * Helpers for merging coroutine contexts and for finding undispatched frames. combineContexts does
 * a plain plus unless a FoldOperation(5) scan flags either side, in which case the sides are
 * refolded before joining. newCoroutineContext builds on combineContexts and adds the default
 * shared dispatcher when no interceptor is present. undispatchedStart walks a continuation's
 * callers to find the frame that records the replaced context.
 */
package unnamed;

public abstract class CoroutineUtils {
    public static final CoroutineContext combineContexts(CoroutineContext context, CoroutineContext addedContext, boolean isNewCoroutine) {
        Object added = addedContext;
        Boolean initial = Boolean.FALSE;
        boolean booleanValue = (Boolean) context.fold(initial, new FoldOperation(5));
        boolean booleanValue2 = (Boolean) addedContext.fold(initial, new FoldOperation(5));
        // Fast path: when neither scan returns true, the two contexts are joined as they are.
        if (!booleanValue && !booleanValue2) {
            return context.plus(addedContext);
        }
        FoldOperation fold = new FoldOperation(3);
        EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
        // The added side is refolded with FoldOperation(4) only when its own scan was true;
        // otherwise it is appended unchanged.
        return ((CoroutineContext) context.fold(empty, fold)).plus((CoroutineContext) (booleanValue2 ? addedContext.fold(empty, new FoldOperation(4)) : added));
    }

    public static final CoroutineContext newCoroutineContext(ContextOwner contextOwner, CoroutineContext context) {
        CoroutineContext combineContexts = combineContexts(contextOwner.context(), context, true);
        SharedPoolDispatcher defaultDispatcher = DispatcherRegistry.DEFAULT;
        // This is an identity check: if the merged context is the default dispatcher itself, the
        // dispatcher is not added a second time.
        if (combineContexts != defaultDispatcher && combineContexts.get(InterceptorKey.KEY) == null) {
            return combineContexts.plus(defaultDispatcher);
        }
        return combineContexts;
    }

    public static final UndispatchedFrame undispatchedStart(Resumable continuation, CoroutineContext context, Object oldValue) {
        boolean isStackFrame = continuation instanceof StackFrame;
        UndispatchedFrame frame = null;
        if (isStackFrame && context.get(UndispatchedMarker.INSTANCE) != null) {
            StackFrame current = (StackFrame) continuation;
            // The walk starts at the continuation's caller, never at the continuation itself. It
            // stops at a FrameBoundary or at the end of the chain, and returns null in both cases.
            while (!(current instanceof FrameBoundary)) {
                current = current.callerFrame();
                if (current == null) {
                    break;
                }
                if (current instanceof UndispatchedFrame) {
                    frame = (UndispatchedFrame) current;
                    break;
                }
            }
            if (frame != null) {
                frame.saveContext(context, oldValue);
            }
            return frame;
        }
        return frame;
    }
}
