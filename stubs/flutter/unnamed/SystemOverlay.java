package unnamed;

/** Stand-in for the Flutter embedding's PlatformChannel.SystemUiOverlay: a system bar Dart shows. */
public enum SystemOverlay {
  TOP_OVERLAYS("SystemUiOverlay.top"),
  BOTTOM_OVERLAYS("SystemUiOverlay.bottom");

  public final String encodedName;

  SystemOverlay(String encodedName) {
    this.encodedName = encodedName;
  }

  public static SystemOverlay fromValue(String encodedName) throws NoSuchFieldException {
    for (SystemOverlay overlay : values()) {
      if (overlay.encodedName.equals(encodedName)) {
        return overlay;
      }
    }
    throw new NoSuchFieldException("No such SystemUiOverlay: " + encodedName);
  }
}
