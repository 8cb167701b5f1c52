package unnamed;

/**
 * The enum verifiers that message infos name beside the fields they check. Each stands for one
 * enum type of the messages; the numbers valid for it live in the blanked info strings.
 */
public enum EnumVerifiers {
    PRIMARY,
    SECONDARY,
    FIELD_VERIFIER
}
