package unnamed;

/** Stand-in for Play services' Feature: a named capability of the service and its version. */
public final class ApiFeature {
    public final String name;
    private final long version;

    public ApiFeature(String name, long version) {
        this.name = name;
        this.version = version;
    }

    public long version() {
        return this.version;
    }
}
