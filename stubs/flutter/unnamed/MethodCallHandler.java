package unnamed;

/** Stand-in for MethodChannel.MethodCallHandler: answers the calls that come in on a channel. */
public interface MethodCallHandler {
  void onMethodCall(MethodCall call, MethodResult result);
}
