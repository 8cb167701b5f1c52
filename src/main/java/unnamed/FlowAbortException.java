package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Aborts a flow collection once no more elements are needed.
 */
public final class FlowAbortException extends CancellationException {
    public final transient FlowCollector collector;

    public FlowAbortException(FlowCollector collector) {
        super("Flow was aborted, no more elements needed");
        this.collector = collector;
    }

    @java.lang.Override
    public final Throwable fillInStackTrace() {
        // Do not collect stacktrace
        this.setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
