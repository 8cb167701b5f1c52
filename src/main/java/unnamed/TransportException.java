package unnamed;

/** A TlsException from the platform transport itself (unavailable or network). */
public final class TransportException extends TlsException {
    public TransportException(String code, String message) {
        super(code, message);
    }
}
