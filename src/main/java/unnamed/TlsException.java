package unnamed;

/**
 * A public resource failure with the channel's error code (invalid, unavailable, tls, network),
 * which CallbackTask kind 5 answers as is.
 */
public class TlsException extends RuntimeException {
    public final String code;

    public TlsException(String code, String message) {
        super(message);
        this.code = code;
    }
}
