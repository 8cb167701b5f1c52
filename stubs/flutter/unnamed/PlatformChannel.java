package unnamed;

/** Stand-in for the Flutter embedding's MethodChannel under another name; EventSink is one. */
public interface PlatformChannel {
  void invokeMethod(String method, Object arguments, MethodChannelResult callback);

  void send(String method, Object arguments, MethodChannelResult callback);

  void setHandler(MethodCallHandler handler);

  void setCallHandler(MethodCallHandler handler);
}
