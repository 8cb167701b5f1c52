package unnamed;

import java.util.regex.Pattern;

/**
 * A compiled regular expression (Kotlin's Regex).
 */
public class ArgPattern {
  private final Pattern pattern;

  public ArgPattern(String pattern) {
    this.pattern = Pattern.compile(pattern);
  }

  /** True only when the whole input matches, as Kotlin's Regex.matches. */
  public final boolean matches(CharSequence input) {
    return pattern.matcher(input).matches();
  }
}
