package unnamed;

/** IndexedMethodHandler under the name the flutter/platform_views_2 channel (kind 27) is given. */
public final class IndexedCallHandler extends IndexedMethodHandler {
  public IndexedCallHandler(int kind, Object owner) {
    super(kind, owner);
  }
}
