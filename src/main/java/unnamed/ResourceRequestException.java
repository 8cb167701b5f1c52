package unnamed;

/** A public resource request that fails its checks: answered as invalid. */
public final class ResourceRequestException extends TlsException {
    public ResourceRequestException(String message) {
        super("invalid", message);
    }
}
