/*
 * Fixed label constants split into numbered groups 0 to 8, plus free-form instances from the
 * one-argument constructor, which get group 9. toString shows the label for groups 0 to 8 and
 * falls back to Object's default for group 9 or any unknown group. Labels recur across groups, so
 * TINK_1 and TINK_6 both print "TINK". equals is not overridden, so constants differ by identity,
 * not by label.
 */
package unnamed;

public final class OutputPrefix {
    /**
     * Declared first but assigned last in the static block; it belongs to group 8.
     */
    public static final OutputPrefix NO_PREFIX_8;
    /**
     * Group 0 holds the hash names SHA1 through SHA512.
     */
    public static final OutputPrefix SHA1;
    public static final OutputPrefix SHA224;
    public static final OutputPrefix SHA256;
    public static final OutputPrefix SHA384;
    public static final OutputPrefix SHA512;
    /**
     * Groups 1 to 3 each hold TINK, CRUNCHY and NO_PREFIX as separate objects.
     */
    public static final OutputPrefix TINK_1;
    public static final OutputPrefix CRUNCHY_1;
    public static final OutputPrefix NO_PREFIX_1;
    public static final OutputPrefix TINK_2;
    public static final OutputPrefix CRUNCHY_2;
    public static final OutputPrefix NO_PREFIX_2;
    public static final OutputPrefix TINK_3;
    public static final OutputPrefix CRUNCHY_3;
    public static final OutputPrefix NO_PREFIX_3;
    /**
     * Group 4 holds NONE and FULL; group 5 holds FOLD and HINGE.
     */
    public static final OutputPrefix NONE_4;
    public static final OutputPrefix FULL_4;
    public static final OutputPrefix FOLD_5;
    public static final OutputPrefix HINGE_5;
    /**
     * Groups 6 and 7 hold only TINK and NO_PREFIX; group 8 again has all three.
     */
    public static final OutputPrefix TINK_6;
    public static final OutputPrefix NO_PREFIX_6;
    public static final OutputPrefix TINK_7;
    public static final OutputPrefix NO_PREFIX_7;
    public static final OutputPrefix TINK_8;
    public static final OutputPrefix CRUNCHY_8;
    // Group the constant belongs to; 9 marks a free-form label.
    public final int variantId;
    /**
     * Printed by toString for groups 0 to 8; stored but not printed for group 9.
     */
    public final String label;

    static {
        final OutputPrefix outputPrefix = new OutputPrefix("SHA1", 0);
        SHA1 = outputPrefix;
        final OutputPrefix outputPrefix2 = new OutputPrefix("SHA224", 0);
        SHA224 = outputPrefix2;
        final OutputPrefix outputPrefix3 = new OutputPrefix("SHA256", 0);
        SHA256 = outputPrefix3;
        final OutputPrefix outputPrefix4 = new OutputPrefix("SHA384", 0);
        SHA384 = outputPrefix4;
        final OutputPrefix outputPrefix5 = new OutputPrefix("SHA512", 0);
        SHA512 = outputPrefix5;
        final OutputPrefix outputPrefix6 = new OutputPrefix("TINK", 1);
        TINK_1 = outputPrefix6;
        final OutputPrefix outputPrefix7 = new OutputPrefix("CRUNCHY", 1);
        CRUNCHY_1 = outputPrefix7;
        final OutputPrefix outputPrefix8 = new OutputPrefix("NO_PREFIX", 1);
        NO_PREFIX_1 = outputPrefix8;
        final OutputPrefix outputPrefix9 = new OutputPrefix("TINK", 2);
        TINK_2 = outputPrefix9;
        final OutputPrefix outputPrefix10 = new OutputPrefix("CRUNCHY", 2);
        CRUNCHY_2 = outputPrefix10;
        final OutputPrefix outputPrefix11 = new OutputPrefix("NO_PREFIX", 2);
        NO_PREFIX_2 = outputPrefix11;
        final OutputPrefix outputPrefix12 = new OutputPrefix("TINK", 3);
        TINK_3 = outputPrefix12;
        final OutputPrefix outputPrefix13 = new OutputPrefix("CRUNCHY", 3);
        CRUNCHY_3 = outputPrefix13;
        final OutputPrefix outputPrefix14 = new OutputPrefix("NO_PREFIX", 3);
        NO_PREFIX_3 = outputPrefix14;
        final OutputPrefix outputPrefix15 = new OutputPrefix("NONE", 4);
        NONE_4 = outputPrefix15;
        final OutputPrefix outputPrefix16 = new OutputPrefix("FULL", 4);
        FULL_4 = outputPrefix16;
        final OutputPrefix outputPrefix17 = new OutputPrefix("FOLD", 5);
        FOLD_5 = outputPrefix17;
        final OutputPrefix outputPrefix18 = new OutputPrefix("HINGE", 5);
        HINGE_5 = outputPrefix18;
        final OutputPrefix outputPrefix19 = new OutputPrefix("TINK", 6);
        TINK_6 = outputPrefix19;
        final OutputPrefix outputPrefix20 = new OutputPrefix("NO_PREFIX", 6);
        NO_PREFIX_6 = outputPrefix20;
        final OutputPrefix outputPrefix21 = new OutputPrefix("TINK", 7);
        TINK_7 = outputPrefix21;
        final OutputPrefix outputPrefix22 = new OutputPrefix("NO_PREFIX", 7);
        NO_PREFIX_7 = outputPrefix22;
        final OutputPrefix outputPrefix23 = new OutputPrefix("TINK", 8);
        TINK_8 = outputPrefix23;
        final OutputPrefix outputPrefix24 = new OutputPrefix("CRUNCHY", 8);
        CRUNCHY_8 = outputPrefix24;
        NO_PREFIX_8 = new OutputPrefix("NO_PREFIX", 8);
    }

    /**
     * A null label throws NullPointerException through getClass, so no instance is made; every
     * instance from this constructor is in group 9.
     */
    public OutputPrefix(String str) {
        this.variantId = 9;
        str.getClass();
        this.label = str;
    }

    @Override
    public String toString() {
        // Example: TINK_6.toString() gives "TINK", while new OutputPrefix("x").toString() gives
        // Object's class-name-and-hash form, not "x".
        switch (this.variantId) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                return this.label;
            case 9:
            default:
                return super.toString();
        }
    }

    /**
     * Takes any group number and label unchecked, null included; a group outside 0 to 8, such as
     * 12, prints like group 9.
     */
    public OutputPrefix(String label, int variantId) {
        this.variantId = variantId;
        this.label = label;
    }
}
