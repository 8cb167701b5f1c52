package unnamed;

/**
 * Stand-in for the Flutter embedding's PlatformChannel.SystemChromeStyle: the status and
 * navigation bar look that Dart asks for. A null field was not specified.
 */
public final class SystemBarStyle {
  public final Integer statusBarColor;
  public final IconBrightness statusBarIconBrightness;
  public final Boolean statusBarContrastEnforced;
  public final Integer navigationBarColor;
  public final IconBrightness navigationBarIconBrightness;
  public final Integer navigationBarDividerColor;
  public final Boolean navigationBarContrastEnforced;

  public SystemBarStyle(Integer statusBarColor, IconBrightness statusBarIconBrightness, Boolean statusBarContrastEnforced,
      Integer navigationBarColor, IconBrightness navigationBarIconBrightness, Integer navigationBarDividerColor,
      Boolean navigationBarContrastEnforced) {
    this.statusBarColor = statusBarColor;
    this.statusBarIconBrightness = statusBarIconBrightness;
    this.statusBarContrastEnforced = statusBarContrastEnforced;
    this.navigationBarColor = navigationBarColor;
    this.navigationBarIconBrightness = navigationBarIconBrightness;
    this.navigationBarDividerColor = navigationBarDividerColor;
    this.navigationBarContrastEnforced = navigationBarContrastEnforced;
  }
}
