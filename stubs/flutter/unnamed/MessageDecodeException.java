package unnamed;

/** Stand-in for a method codec's failure to read a message that is not a well-formed call. */
public class MessageDecodeException extends IllegalArgumentException {
  public MessageDecodeException(String message, Throwable cause) {
    super(message, cause);
  }
}
