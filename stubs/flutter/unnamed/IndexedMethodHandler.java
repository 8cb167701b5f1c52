package unnamed;

import java.util.Map;

/**
 * Stand-in for the method-call handlers of the Flutter embedding's system channels, merged by
 * kind: 26 flutter/platform, 27 flutter/platform_views_2 (as IndexedCallHandler), 28
 * flutter/platform_views. The owner is the channel object (a SlotHolder). On flutter/platform_views
 * Dart's create and dispose go to the PlatformViewsController in the owner's handler slot. The
 * other platform work behind these channels (system bars, clipboard, the second views channel) is
 * the engine host's, which this stand-in does not do, so Dart is told those calls are not
 * implemented, as when no platform handler is set.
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
    PlatformViewsController views = kind == 28 ? (PlatformViewsController) ((SlotHolder) owner).secondary : null;
    if (views != null && call.method.equals("create")) {
      views.create((Map<?, ?>) call.arguments);
      result.success(null);
    } else if (views != null && call.method.equals("dispose")) {
      views.dispose((Integer) ((Map<?, ?>) call.arguments).get("id"));
      result.success(null);
    } else {
      result.notImplemented();
    }
  }
}
