package unnamed;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Bundle;

/**
 * Stand-in for the Flutter embedding's FlutterFragmentActivity: on create it adds the Flutter
 * fragment (tag "flutter_fragment") unless it was restored; the fragment's delegate makes the
 * engine, which goes to configureFlutterEngine. On destroy it calls cleanUpFlutterEngine and
 * releases the engine.
 */
public class HostActivity extends Activity {
  public FragmentContainer flutterFragment;

  public FragmentManager getHostFragmentManager() {
    return getFragmentManager();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A fragment restored with the activity is reused; it gets a new engine.
    FragmentContainer fragment = (FragmentContainer) getHostFragmentManager().findFragmentByTag("flutter_fragment");
    if (fragment == null) {
      fragment = new FragmentContainer();
      getHostFragmentManager().beginTransaction().add(fragment, "flutter_fragment").commitNow();
    }
    flutterFragment = fragment;
    fragment.delegate.setUpFlutterEngine(this);
    configureFlutterEngine(fragment.delegate.engine);
  }

  @Override
  public void onDestroy() {
    FragmentContainer fragment = flutterFragment;
    if (fragment != null && fragment.delegate.engine != null) {
      cleanUpFlutterEngine(fragment.delegate.engine);
      fragment.delegate.release();
    }
    super.onDestroy();
  }

  public void configureFlutterEngine(EngineBinding engine) {
  }

  public void cleanUpFlutterEngine(EngineBinding engine) {
  }
}
