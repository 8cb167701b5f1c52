package unnamed;

/**
 * Stand-in for the Flutter embedding's MethodChannel: method calls between the app and Dart on
 * one channel name, encoded with a method codec over the binary messenger. EventSink is the one
 * with the standard codec that the app makes.
 */
public class PlatformMethodChannel implements PlatformChannel, ChannelInvoker {
  public final MessengerHandle messenger;
  public final String name;
  public final MethodCallCodec codec;

  /** The task queue is the engine's choice of thread; here every message runs on the main thread. */
  public PlatformMethodChannel(MessengerHandle messenger, String name, MethodCallCodec codec, Object taskQueue) {
    this.messenger = messenger;
    this.name = name;
    this.codec = codec;
  }

  /**
   * Dart's calls reach the handler through the embedding's incoming method-call handler (a
   * SlotHolder role), which decodes them and answers through a ReplyResult. A null handler
   * unregisters the channel, so Dart's calls are no longer answered here.
   */
  @Override
  public void setHandler(MethodCallHandler handler) {
    messenger.setMessageHandler(name, handler == null ? null : new SlotHolder(handler, this));
  }

  /** setHandler under the names that some callers use. */
  @Override
  public void setCallHandler(MethodCallHandler handler) {
    setHandler(handler);
  }

  public void setMethodCallHandler(MethodCallHandler handler) {
    setHandler(handler);
  }

  public void endOfStream(Object handler) {
    setHandler((MethodCallHandler) handler);
  }

  /** Calls a method on the Dart side; the callback, if any, gets Dart's answer. */
  @Override
  public void invokeMethod(String method, Object arguments, MethodChannelResult callback) {
    messenger.send(name, codec.encodeMethodCall(new MethodCall(method, arguments)), callback == null ? null : reply -> {
      if (reply == null) {
        callback.notImplemented();
        return;
      }
      Object result;
      try {
        result = codec.decodeEnvelope(reply);
      } catch (FlutterException e) {
        callback.error(e.code, e.getMessage(), e.details);
        return;
      }
      callback.success(result);
    });
  }

  /** invokeMethod under the names that the code's other callers use. */
  @Override
  public void send(String method, Object arguments, MethodChannelResult callback) {
    invokeMethod(method, arguments, callback);
  }

  @Override
  public void invoke(String method, Object arguments, MethodChannelResult callback) {
    invokeMethod(method, arguments, callback);
  }
}
