/*
 * Maps the ordinal of each ComboMode constant to a fixed case number from 1 to 3, for use in
 * switch statements.
 */
package unnamed;

public abstract class ComboModeSwitchMap {
  public static final int[] $SwitchMap$unnamed$ComboMode;

  static {
    int[] map = new int[ComboMode.values().length];
    // Each entry is guarded on its own, so a constant missing at run time leaves only its slot at
    // 0 and the rest are still set.
    try {
      map[ComboMode.WITHOUT_FEATURE_COMBO.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      map[ComboMode.WITH_FEATURE_COMBO.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      map[ComboMode.WITHOUT_FEATURE_COMBO_FIRST_AND_THEN_WITH_IT.ordinal()] = 3;
    } catch (NoSuchFieldError ignored) {
    }
    $SwitchMap$unnamed$ComboMode = map;
  }
}
