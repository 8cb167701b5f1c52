package unnamed;

import java.util.HashSet;

/**
 * Play services' connection to its service: while bound, it refreshes the clients of the keys it
 * was asked about (all when keys is null).
 */
public final class ApiConnection {
    public final ApiManager manager;
    public ServiceBinding binding;
    public HashSet keys;
    public boolean prepared;

    public ApiConnection(ApiManager manager) {
        this.manager = manager;
    }

    public void prepare() {
        prepared = true;
    }
}
