package unnamed;

/** IndexedMethodHandler under the name the flutter/platform_views_2 channel (kind 27) is given. */
public final class IndexedCallHandler extends IndexedMethodHandler {
  public IndexedCallHandler(int kind, Object owner) {
    super(kind, owner);
  }

  /**
   * Handles a call of the named method, without arguments, as if Dart had sent it; nobody waits
   * for its answer. SlotHolder's reset(id) clears its pending result before this.
   */
  public void dispatch(String method) {
    onMethodCall(new MethodCall(method, null), new MethodResult() {
      @Override
      public void success(Object result) {
      }

      @Override
      public void error(String errorCode, String errorMessage, Object errorDetails) {
      }

      @Override
      public void notImplemented() {
      }
    });
  }
}
