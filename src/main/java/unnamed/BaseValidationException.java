package unnamed;

/**
 * A failed validation: the message and the code of the failed check.
 */
public class BaseValidationException extends RuntimeException {
    public final String code;

    public BaseValidationException(String message, String code) {
        super(message);
        this.code = code;
    }
}
