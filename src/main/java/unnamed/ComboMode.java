package unnamed;

/** Whether a camera configuration is tried without, with, or first without and then with a feature combination. */
public enum ComboMode {
    WITHOUT_FEATURE_COMBO,
    WITH_FEATURE_COMBO,
    WITHOUT_FEATURE_COMBO_FIRST_AND_THEN_WITH_IT
}
