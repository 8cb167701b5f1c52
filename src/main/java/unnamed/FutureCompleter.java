/*
 * Holds the completing side of a future. set, setException and cancelFuture forward to the
 * delegate of completer and, when the delegate accepts, drop tag, completer and future so nothing
 * stays referenced. Each of them marks completed first, even when the delegate refuses. finalize
 * covers a completer that was dropped unfinished: it fails a still-pending delegate with a message
 * naming the tag, and if no completion call was ever made it also sets future to null.
 */
package unnamed;

public final class FutureCompleter {
    public boolean completed;
    public DelegatingFuture completer;
    public Object tag;
    public PendingFuture future;

    public final boolean set(Object value) {
        completed = true;
        DelegatingFuture completer = this.completer;

        boolean result = false;
        if (completer != null) {
            InnerFuture completerObject = completer.delegate;
            completerObject.getClass();
            // A null result is stored as BaseFuture.NULL_VALUE, because null in the value slot is
            // what the compare-and-set below treats as not yet set.
            Object boxedValue = value == null ? BaseFuture.NULL_VALUE : value;
            // Succeeds only if no value was stored yet; on failure result stays false and all
            // three fields are kept.
            boolean success = BaseFuture.ATOMIC_HELPER.casValue(completerObject, null, boxedValue);
            if (success) {
                BaseFuture.complete(completerObject);
            }
            result = success;
        }

        if (result) {
            this.tag = null;
            this.completer = null;
            this.future = null;
        }

        return result;
    }

    public final boolean setException(Throwable throwable) {
        completed = true;
        DelegatingFuture completer = this.completer;
        boolean result = completer != null && completer.delegate.setException(throwable);
        if (result) {
            this.tag = null;
            this.completer = null;
            this.future = null;
        }
        return result;
    }

    public final void cancelFuture() {
        completed = true;
        DelegatingFuture completer = this.completer;
        if (completer != null) {
            if (completer.delegate.cancel(true)) {
                this.tag = null;
                this.completer = null;
                this.future = null;
            }
        }
    }


    @Override
    public final void finalize() {
        DelegatingFuture completer = this.completer;
        if (!(completer == null || completer.delegate.isDone())) {
            completer.setException(new CompleterException("The completer object was garbage collected - this future would otherwise never complete. The tag was: " + this.tag, 1));
        }
        // Runs even after the delegate was failed above, so future is resolved whenever no set,
        // setException or cancelFuture call happened.
        if (!completed) {
            PendingFuture future = this.future;
            if (future != null) {
                future.set(null);
            }
        }
    }
}
