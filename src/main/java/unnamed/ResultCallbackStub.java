package unnamed;

/**
 * Receiving end of a Play services location call: the result with its status, then termination
 * of the call.
 */
public abstract class ResultCallbackStub {
    public abstract void onResult(ResultResponse result);

    public abstract void onTerminate();
}
