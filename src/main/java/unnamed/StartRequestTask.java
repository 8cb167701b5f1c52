/*
 * Registers a new resource request under its id in the shared RequestState and hands it the
 * caller's future, unless that id is already in allRequests.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.concurrent.CompletableFuture;

/** start{id, url, headers}: opens the request, or queues it while MAX_OPEN are open. */
public final class StartRequestTask implements RequestAction {
    public final RequestState state;
    public final long id;
    public final String url;
    public final LinkedHashMap headers;

    public StartRequestTask(RequestState state, long id, String url, LinkedHashMap headers) {
        this.state = state;
        this.id = id;
        this.url = url;
        this.headers = headers;
    }

    @Override
    public void perform(CompletableFuture future) {
        // A duplicate id fails only the new future. The request already held under that id is left
        // as it is, and nothing is added.
        if (state.allRequests.containsKey(id)) {
            future.completeExceptionally(new ResourceRequestException("Duplicate public resource request ID"));
            return;
        }
        state.add(new ResourceRequest(state, id, url, headers, future));
    }
}
