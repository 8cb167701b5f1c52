package unnamed;

/**
 * Throwable carrying an integer code, without a stack trace.
 */
public final class CodedException extends Throwable {
  public final int code;

  public CodedException(String message, int code) {
    super(message);
    this.code = code;
  }

  @Override
  public final synchronized Throwable fillInStackTrace() {
    return this;
  }
}
