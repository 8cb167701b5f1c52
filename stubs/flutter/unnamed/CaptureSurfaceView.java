package unnamed;

import android.content.Context;
import android.view.SurfaceView;

/** Stand-in for the Flutter embedding's FlutterSurfaceView: the surface the engine renders into. */
public class CaptureSurfaceView extends SurfaceView {
  public CaptureSurfaceView(Context context) {
    super(context);
  }
}
