package unnamed;

/** Stand-in for a method codec's failure to write a value its format cannot hold. */
public class MessageEncodeException extends IllegalArgumentException {
  public MessageEncodeException(String message, Throwable cause) {
    super(message, cause);
  }
}
