package unnamed;

import android.content.Context;

/**
 * Stand-in for the Flutter embedding's activity-and-fragment delegate: it creates the engine for
 * its fragment, or would take one the host supplies (engineFromHost), and destroys only its own.
 */
public final class HostDelegate {
  public final FragmentContainer host;
  public EngineBinding engine;
  public boolean engineFromHost;

  public HostDelegate(FragmentContainer host) {
    this.host = host;
  }

  public void setUpFlutterEngine(Context context) {
    engine = new EngineBinding(context);
    engineFromHost = false;
  }

  public void release() {
    if (engine != null && !engineFromHost) {
      engine.destroy();
    }
    engine = null;
  }
}
