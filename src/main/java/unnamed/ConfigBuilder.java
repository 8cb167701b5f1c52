package unnamed;

/**
 * OkHttp's Request.Builder: url, method, headers (a HeaderStore) and tags, which
 * CameraCaptureNode(builder) turns into a Request (kind 11). A fresh builder starts as a GET with
 * no headers; newBuilder passes false and copies a request's parts in.
 */
public final class ConfigBuilder {
    public Object url;
    public Object method;
    public Object headers;
    public Object tags;

    public ConfigBuilder(boolean fresh) {
        if (fresh) {
            method = "GET";
            headers = new HeaderStore(0);
            tags = new TagMap();
        }
    }

    /** Replaces every header of this name (in any case) with the one value. */
    public final ConfigBuilder setHeader(String name, String value) {
        HeaderStore store = (HeaderStore) headers;
        store.remove(name);
        store.namesAndValues.add(name);
        store.namesAndValues.add(value.trim());
        return this;
    }
}
