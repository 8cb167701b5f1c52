package unnamed;

import android.view.View;

/** Stand-in for the Flutter embedding's view ids: ENGINE_VIEW is the FlutterView's (FLUTTER_VIEW_ID). */
public final class HostViewIds {
  public static final int ENGINE_VIEW = View.generateViewId();
}
