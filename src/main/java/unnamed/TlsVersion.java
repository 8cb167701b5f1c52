package unnamed;

/** OkHttp's TlsVersion: a TLS version by its Java name, such as "TLSv1.3". */
public final class TlsVersion {
    private final String javaName;

    public TlsVersion(String javaName) {
        this.javaName = javaName;
    }

    public String getName() {
        return javaName;
    }
}
