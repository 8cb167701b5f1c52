package unnamed;

import java.util.concurrent.CancellationException;

/**
 * A one-argument function whose kind picks its job. Kind 2 completes a future's completer when a
 * job ends: with null when it finished, cancelled when it was cancelled, else with its failure.
 * Kind 3 is getPendingBatch's share task: the batch with its metadata read (IncomingShareHandler).
 */
public final class KindedFunction implements Converter {
    public final int kind;
    public final Object target;

    public KindedFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object convert(Object value) {
        return invoke(value);
    }

    public Object invoke(Object value) {
        switch (kind) {
            case 2: {
                FutureCompleter completer = (FutureCompleter) target;
                Throwable cause = (Throwable) value;
                if (cause == null) {
                    completer.set(null);
                } else if (cause instanceof CancellationException) {
                    completer.cancelFuture();
                } else {
                    completer.setException(cause);
                }
                return null;
            }
            case 3:
                return ((IncomingShareHandler) target).processFiles((ShareTask) value).toMap();
            default:
                throw new IllegalStateException("No function of kind " + kind);
        }
    }
}
