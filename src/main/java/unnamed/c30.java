package unnamed;

/** OkHttp's CipherSuite (R8 name): a cipher suite by its Java name. */
public final class c30 {
    public final String name;

    public c30(String name) {
        this.name = name;
    }
}
