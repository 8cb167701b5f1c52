package unnamed;

import android.app.Fragment;
import android.util.Log;
import android.view.ViewTreeObserver;

/**
 * Stand-in for the Flutter embedding's FlutterFragment as its listeners name it: the fragment and
 * the delegate that holds its engine. FragmentContainer is the fragment the host adds.
 */
public abstract class HostComponent extends Fragment {
  public final HostDelegate delegate = new HostDelegate(this);
  public WindowFocusListener focusListener;

  // The lifecycle goes to Dart as the embedding's fragment sends it: resumed, inactive, paused,
  // and window focus while started (the fragment has no view, so the activity's window is used).
  @Override
  public void onStart() {
    super.onStart();
    focusListener = new WindowFocusListener(this);
    getActivity().getWindow().getDecorView().getViewTreeObserver().addOnWindowFocusChangeListener(focusListener);
  }

  @Override
  public void onResume() {
    super.onResume();
    if (isAttachedFor("onResume")) {
      delegate.sendLifecycle(EditorState.RESUMED);
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    if (isAttachedFor("onPause")) {
      delegate.sendLifecycle(EditorState.INACTIVE);
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    ViewTreeObserver observer = getActivity().getWindow().getDecorView().getViewTreeObserver();
    if (observer.isAlive()) {
      observer.removeOnWindowFocusChangeListener(focusListener);
    }
    focusListener = null;
    if (isAttachedFor("onStop")) {
      delegate.sendLifecycle(EditorState.PAUSED);
    }
  }

  /** Whether events still reach the delegate; after it was released they are logged and dropped. */
  public boolean isAttachedFor(String event) {
    if (delegate.host == null) {
      Log.w("FlutterFragment", "FlutterFragment " + hashCode() + " " + event + " called after release.");
      return false;
    }
    return true;
  }
}
