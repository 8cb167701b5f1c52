/*
 * Validation error carrying two strings passed unchanged to BaseValidationException.
 */
package unnamed;

public final class ValidationException extends BaseValidationException {
    public ValidationException(String m, String c) {
        super(m, c);
    }
}
