/*
 * Maps the ordinals of ResourceKind CAMERA, SCOPE and THREAD to case numbers 1, 2 and 3 for switch
 * statements; a constant missing at run time leaves its slot at 0.
 */
package unnamed;

public abstract class ResourceKindSwitchMap {
  public static final int[] $SwitchMap$unnamed$ResourceKind;

  static {
    int[] map = new int[ResourceKind.values().length];
    try {
      map[ResourceKind.CAMERA.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      map[ResourceKind.SCOPE.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      map[ResourceKind.THREAD.ordinal()] = 3;
    } catch (NoSuchFieldError ignored) {
    }
    $SwitchMap$unnamed$ResourceKind = map;
  }
}
