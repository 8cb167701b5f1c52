package unnamed;

/** OkHttp's TlsVersion (R8 name): a TLS version by its Java name, such as "TLSv1.3". */
public final class ux2 {
    private final String javaName;

    public ux2(String javaName) {
        this.javaName = javaName;
    }

    public String getName() {
        return javaName;
    }
}
