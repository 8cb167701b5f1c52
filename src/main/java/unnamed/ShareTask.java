package unnamed;

import android.os.CancellationSignal;

import java.util.ArrayList;

/**
 * One incoming-share operation: the batch and item (or document operation) it works on, the
 * results waiting for it, and its cancellation handle. Cancelling cancels the provider calls
 * through flags and closes the streams registered in holder.
 */
public final class ShareTask {
    public final String id;
    public final String itemId;
    public final ArrayList requests = new ArrayList();
    public final CopyKind kind;
    /** The settings generation the task started under; null where it does not matter. */
    public final Long expiresAt;
    public final String operationId;
    public final ResultHolder holder = new ResultHolder();
    public final CancellationSignal flags = new CancellationSignal();

    /** defaults is the Kotlin default-argument mask of the call sites; the nulls they pass are the defaults. */
    public ShareTask(String batchId, String itemId, MethodChannelResult result, CopyKind kind, Long generation, String operationId, int defaults) {
        this.id = batchId;
        this.itemId = itemId;
        this.kind = kind;
        this.expiresAt = generation;
        this.operationId = operationId;
        this.requests.add(result);
        ClearHook cancelProviderCalls = flags::cancel;
        this.holder.attachment = cancelProviderCalls;
    }
}
