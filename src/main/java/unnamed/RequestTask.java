/*
 * Runs a read or cancel for one request id on the transport's executor, looking the id up in
 * allRequests.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;

/** Kind 0: read{id}, the next chunk. Kind 1: cancel{id}, which answers null even for an unknown id. */
public final class RequestTask implements RequestAction {
    public final RequestState state;
    public final long id;
    public final int kind;

    public RequestTask(RequestState state, long id, int kind) {
        this.state = state;
        this.id = id;
        this.kind = kind;
    }

    @Override
    public void perform(CompletableFuture future) {
        ResourceRequest request = (ResourceRequest) state.allRequests.get(id);
        // Any nonzero kind cancels; cancelling a missing id still completes with null.
        if (kind != 0) {
            if (request != null) {
                request.cancel();
            }
            future.complete(null);
        } else if (request == null) {
            future.completeExceptionally(new ResourceRequestException("Unknown public resource request"));
        } else {
            // The request keeps future as its pending step and completes it later.
            request.read(future);
        }
    }
}
