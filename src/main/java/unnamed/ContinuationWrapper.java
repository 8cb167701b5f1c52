/*
 * Continuation frame that, when resumed, stores the result, sets the top bit of stateBits and
 * calls the outer function again with itself as the last argument.
 */
package unnamed;

import java.util.List;

/**
 * Wraps outer continuation with intermediate suspension.
 */
public final class ContinuationWrapper extends ContinuationBase {

    public final ContinuationFunction delegate;
    public Node current;
    public int stateBits;
    public List items;
    public int index;
    public Object pendingValue;
    public ContinuationFunction owner;

    public ContinuationWrapper(ContinuationFunction outer,
                                               ContinuationBase inner) {
        super(inner);
        this.delegate = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.pendingValue = result;
        // OR keeps the lower bits and forces only bit 31 on.
        this.stateBits |= 0x80000000;
        return delegate.invoke(null, 0, null, this);
    }
}
