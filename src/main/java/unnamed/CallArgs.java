package unnamed;

/** The call notification channel's runtime token check. */
public final class CallArgs {
  /** A URL-safe token of 16 to 128 characters. */
  public static final ArgPattern TOKEN_PATTERN = new ArgPattern("[A-Za-z0-9_-]{16,128}");

  private CallArgs() {
  }

  public static String requireToken(Object value) {
    if (value instanceof String && TOKEN_PATTERN.matches((String) value)) {
      return (String) value;
    }
    throw new IllegalArgumentException("Failed requirement.");
  }
}
