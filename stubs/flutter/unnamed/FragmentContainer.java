package unnamed;

import android.app.Fragment;

/** Stand-in for the Flutter embedding's FlutterFragment: the fragment that holds the engine. */
public class FragmentContainer extends Fragment {
  public final HostDelegate delegate = new HostDelegate(this);
}
