package unnamed;

/**
 * Stand-in for the Flutter embedding's FlutterFragment: the fragment that holds the engine (its
 * delegate, in HostComponent).
 */
public class FragmentContainer extends FlutterFragmentHost {
}
