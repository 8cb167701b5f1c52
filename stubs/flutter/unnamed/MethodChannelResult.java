package unnamed;

/**
 * Stand-in for the Flutter embedding's MethodChannel.Result: the answer to one method call. The
 * code names this type under several names; each of them extends this one, and MethodResult
 * extends them all, so every result the channels hand out fits each name.
 */
public interface MethodChannelResult {
  void success(Object result);

  void error(String errorCode, String errorMessage, Object errorDetails);

  void notImplemented();
}
