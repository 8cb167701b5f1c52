package unnamed;

import android.app.Fragment;
import android.util.Log;

/**
 * Stand-in for the Flutter embedding's FlutterFragment as its listeners name it: the fragment and
 * the delegate that holds its engine. FragmentContainer is the fragment the host adds.
 */
public abstract class HostComponent extends Fragment {
  public final HostDelegate delegate = new HostDelegate(this);

  /** Whether events still reach the delegate; after it was released they are logged and dropped. */
  public boolean isAttachedFor(String event) {
    if (delegate.host == null) {
      Log.w("FlutterFragment", "FlutterFragment " + hashCode() + " " + event + " called after release.");
      return false;
    }
    return true;
  }
}
