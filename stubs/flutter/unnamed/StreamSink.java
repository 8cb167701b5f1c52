package unnamed;

/** Stand-in for EventChannel.EventSink: where a stream handler puts its events. */
public interface StreamSink {
  void success(Object event);

  void error(String errorCode, String errorMessage, Object errorDetails);
}
