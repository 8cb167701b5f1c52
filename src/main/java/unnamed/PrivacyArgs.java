package unnamed;

/**
 * The calculator-privacy channel's argument rules, read before a generation is parsed as Kotlin
 * code does: a generation is a whole number, 0 or more (UnitValue.parseLong and the caller's check).
 */
public final class PrivacyArgs {
    public static final ArgPattern GENERATION_PATTERN = new ArgPattern("[0-9]+");
}
