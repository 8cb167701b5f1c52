package unnamed;

import android.content.Context;

/** Stand-in for the Flutter embedding's PlatformViewFactory: makes the native view for a view id. */
public abstract class PlatformViewFactoryBase {
  public abstract PlatformViewInstance create(Context context, int viewId, Object args);
}
