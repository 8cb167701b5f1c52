package unnamed;

/**
 * Stand-in for the method-call handlers of the Flutter embedding's system channels, merged by
 * kind: 26 flutter/platform, 27 flutter/platform_views_2 (as IndexedCallHandler), 28
 * flutter/platform_views. The owner is the channel object (a SlotHolder). The platform work behind
 * these channels (system bars, clipboard, creating platform views for Dart) is the engine host's,
 * which this stand-in does not do, so Dart is told each call is not implemented, as when no
 * platform handler is set.
 */
public class IndexedMethodHandler implements MethodCallHandler {
  public final int kind;
  public final Object owner;

  public IndexedMethodHandler(int kind, Object owner) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public void onMethodCall(MethodCall call, MethodResult result) {
    result.notImplemented();
  }
}
