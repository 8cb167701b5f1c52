/*
 * Turns each result response into a ResultSink delivery that carries the response status and
 * Boolean.TRUE.
 */
package unnamed;

public final class CancelableResultCallback
extends ResultCallbackStub {
    public final ResultSink callbackHolder;

    public CancelableResultCallback(ResultSink callback) {
        super();
        this.callbackHolder = callback;
    }

    @Override
    public final void onResult(ResultResponse result) {
        ResultDispatcher.deliver(result.status, Boolean.TRUE, this.callbackHolder);
    }

    /**
     * Termination is ignored here.
     */
    @Override
    public final void onTerminate() {
    }
}
