package unnamed;

import java.util.HashMap;

/** Play services' GoogleApiManager: the API clients, by key. */
public final class ApiManager {
    public final Object lock = new Object();
    public final HashMap clients = new HashMap();

    public void refresh(ApiClient client) {
        client.refreshCount++;
    }
}
