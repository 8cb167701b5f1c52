package unnamed;

/** Stand-in for the Flutter embedding's PlatformChannel.Brightness: light or dark bar icons. */
public enum IconBrightness {
  LIGHT("Brightness.light"),
  DARK("Brightness.dark");

  public final String encodedName;

  IconBrightness(String encodedName) {
    this.encodedName = encodedName;
  }

  public static IconBrightness fromValue(String encodedName) throws NoSuchFieldException {
    for (IconBrightness brightness : values()) {
      if (brightness.encodedName.equals(encodedName)) {
        return brightness;
      }
    }
    throw new NoSuchFieldException("No such Brightness: " + encodedName);
  }
}
