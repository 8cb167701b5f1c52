package unnamed;

/** ArgPattern (Kotlin's Regex) under the name that the validators use. */
public final class LookupKey extends ArgPattern {
  public LookupKey(String pattern) {
    super(pattern);
  }
}
