package unnamed;

/** ArgPattern (Kotlin's Regex) under the name that ArgumentChecks uses. */
public final class TextRegex extends ArgPattern {
    public TextRegex(String pattern) {
        super(pattern);
    }
}
