package unnamed;

/**
 * The TLS platform of the process; one instance, looked up by the provider hooks.
 */
public final class TlsPlatform {
    public static final TlsPlatform INSTANCE = new TlsPlatform();

    private TlsPlatform() {
    }
}
