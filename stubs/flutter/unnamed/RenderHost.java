package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.LinkedHashSet;

/**
 * Stand-in for the Flutter embedding's FlutterView under the name the app gives it: the view that
 * holds the engine's render surface (a CaptureSurfaceView child), whether the Flutter UI is shown
 * (isReady), and the listeners told when that changes. Its id is HostViewIds.ENGINE_VIEW.
 */
public class RenderHost extends FrameLayout {
  public final LinkedHashSet listeners = new LinkedHashSet();
  public boolean isReady;

  public RenderHost(Context context) {
    super(context);
    setId(HostViewIds.ENGINE_VIEW);
  }
}
