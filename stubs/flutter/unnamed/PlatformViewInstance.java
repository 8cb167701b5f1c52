package unnamed;

import android.view.View;

/** Stand-in for the Flutter embedding's PlatformView: a native view shown inside Flutter's UI. */
public interface PlatformViewInstance {
  View getView();

  void dispose();
}
