package unnamed;

import java.util.concurrent.CompletableFuture;

/** One step of the public resource transport, run on its executor; it completes future. */
public interface RequestAction {
    void perform(CompletableFuture future);
}
