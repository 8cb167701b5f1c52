/*
 * Unchecked exception carrying an error code and arbitrary details alongside its message.
 */
package unnamed;

public final class FlutterException extends RuntimeException {
  public final String code;
  public final Object details;

  public FlutterException(String code, String message, Object details) {
    super(message);
    this.code = code;
    this.details = details;
  }
}
