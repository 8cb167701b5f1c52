package unnamed;

/** Stand-in for EventChannel.StreamHandler: starts and stops the events of one event channel. */
public interface EventStreamHandler {
  void onListen(Object arguments, StreamSink sink);

  void onCancel(Object arguments);
}
