package unnamed;

/** Play services' ApiKey: which API a client talks to. */
public final class ApiKey {
    public final String api;

    public ApiKey(String api) {
        this.api = api;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ApiKey && api.equals(((ApiKey) o).api);
    }

    @Override
    public int hashCode() {
        return api.hashCode();
    }
}
