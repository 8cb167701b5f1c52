package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/** A downloadable-font provider's load state: the executor it loads on and who waits for it. */
public final class FontLoaderState {
    public final Object lock = new Object();
    public Executor executor;
    public final ArrayList<ListenerWrapper> listeners = new ArrayList<>();

    public void register(ListenerWrapper listener) {
        synchronized (lock) {
            listeners.add(listener);
        }
    }
}
