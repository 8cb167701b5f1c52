/*
 * Forwards each result's status to a ResultSink with a null value, and passes termination on to a
 * TerminationListener.
 */
package unnamed;

public final class DispatchingResultCallback
extends ResultCallbackStub {
    public final ResultSink callbackHolder;
    public final TerminationListener listener;

    public DispatchingResultCallback(ResultSink callbackHolder, TerminationListener listener) {
        super();
        this.callbackHolder = callbackHolder;
        this.listener = listener;
    }

    @Override
    public final void onResult(ResultResponse result) {
        // The null second argument is where the cancelable variant passes Boolean.TRUE.
        ResultDispatcher.deliver(result.status, null, this.callbackHolder);
    }

    @Override
    public final void onTerminate() {
        this.listener.onTerminated();
    }
}
