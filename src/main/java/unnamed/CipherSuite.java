package unnamed;

/** OkHttp's CipherSuite: a cipher suite by its Java name. */
public final class CipherSuite {
    public final String name;

    public CipherSuite(String name) {
        this.name = name;
    }
}
