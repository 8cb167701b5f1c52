package unnamed;

/** Stand-in for the Flutter embedding's MethodChannel as a caller of Dart; EventSink is one. */
public interface ChannelInvoker {
  void invoke(String method, Object arguments, MethodChannelResult callback);
}
