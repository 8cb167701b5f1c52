package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps, in order, the result events recorded for the expected request.
 */
public final class ResultStore {
    public final ExpectedResult expected;
    public final List events = new ArrayList();

    public ResultStore(ExpectedResult expected) {
        this.expected = expected;
    }

    public static void recordEvent(ResultStore store, ResultEvent event) {
        synchronized (store.events) {
            store.events.add(event);
        }
    }
}
