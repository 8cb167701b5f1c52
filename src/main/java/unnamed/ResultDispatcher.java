package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * Completes a Play services call's pending task from the status it ended with: a success status
 * (code 0 or below) delivers the value, any other fails the task with a StatusException.
 */
public final class ResultDispatcher {
    private ResultDispatcher() {
    }

    public static void deliver(Status status, Object value, ResultSink sink) {
        if (status.getStatusCode() <= 0) {
            sink.deliver(value);
        } else {
            sink.fail(new StatusException(status));
        }
    }
}
