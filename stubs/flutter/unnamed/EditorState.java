package unnamed;

/**
 * Stand-in for the Flutter embedding's AppLifecycleState: the app's lifecycle as Dart gets it on
 * flutter/lifecycle ("AppLifecycleState." and the lowercase name). Editor's lifecycle role keeps
 * the last one; LifecycleState is androidx's Lifecycle.State, a different thing.
 */
public enum EditorState {
  DETACHED,
  RESUMED,
  INACTIVE,
  HIDDEN,
  PAUSED
}
