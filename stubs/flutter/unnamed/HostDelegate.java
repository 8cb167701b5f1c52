package unnamed;

import android.content.Context;

/**
 * Stand-in for the Flutter embedding's activity-and-fragment delegate: it creates the engine for
 * its fragment, or would take one the host supplies (engineFromHost), and destroys only its own.
 */
public final class HostDelegate extends FragmentDelegate {
  // Null once released: the fragment's events no longer reach the engine.
  public HostComponent host;
  public boolean engineFromHost;

  public HostDelegate(HostComponent host) {
    this.host = host;
  }

  @Override
  public void ensureAttached() {
    if (host == null) {
      throw new IllegalStateException("Cannot execute method on a destroyed FlutterActivityAndFragmentDelegate.");
    }
  }

  /** ensureAttached under the name the window-focus listener calls. */
  public void ensureAlive() {
    ensureAttached();
  }

  public void setUpFlutterEngine(Context context) {
    engine = new EngineBinding(context);
    engineFromHost = false;
  }

  /** Tells Dart the app's lifecycle state, with the window focus last reported. */
  public void sendLifecycle(EditorState state) {
    if (engine != null) {
      engine.editor.setState(state, engine.editor.hasErrors);
    }
  }

  /** Dart hears that the app is detached before the engine goes. */
  public void release() {
    sendLifecycle(EditorState.DETACHED);
    if (engine != null && !engineFromHost) {
      engine.destroy();
    }
    engine = null;
    host = null;
  }
}
