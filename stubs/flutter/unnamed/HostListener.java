package unnamed;

/**
 * Stand-in for the Flutter embedding's FlutterUiDisplayListener under the name the app gives it:
 * told when the Flutter UI stops (onStart) or starts (onChange) being displayed.
 */
public interface HostListener {
  void onStart();

  void onChange();
}
