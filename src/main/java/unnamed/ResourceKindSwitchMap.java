package unnamed;

/**
 * Maps CameraResource ordinals to fixed case numbers 1 to 3. A missing constant keeps 0, which falls
 * to default.
 */
public abstract class ResourceKindSwitchMap {
  public static final int[] $SwitchMap$unnamed$ResourceKind;

  static {
    int[] map = new int[CameraResource.values().length];
    try {
      map[CameraResource.CAMERA.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      map[CameraResource.SCOPE.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      map[CameraResource.THREAD.ordinal()] = 3;
    } catch (NoSuchFieldError ignored) {
    }
    $SwitchMap$unnamed$ResourceKind = map;
  }
}
