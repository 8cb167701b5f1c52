package unnamed;

/** Kotlin's string template of four parts. */
public final class TextConcat {
    private TextConcat() {
    }

    public static String concat(String first, Object second, String third, String fourth) {
        return first + second + third + fourth;
    }
}
