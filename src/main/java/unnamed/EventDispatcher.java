package unnamed;

import java.util.Map;

/** Hands a transport event on together with one of its entries (CallbackTask kind 8 posts this). */
public interface EventDispatcher {
    void dispatch(EventRecord event, Map.Entry entry);
}
