package unnamed;

/**
 * Refuses number strings so long that parsing them would take unbounded time.
 */
public final class NumberChecks {
    public static final int MAX_NUMBER_STRING_LENGTH = 10000;

    private NumberChecks() {
    }

    public static void check(String number) {
        if (number.length() > MAX_NUMBER_STRING_LENGTH) {
            throw new NumberFormatException("Number string too large: " + number.substring(0, 30) + "...");
        }
    }
}
