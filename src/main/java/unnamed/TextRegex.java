package unnamed;

import java.util.regex.Pattern;

/**
 * Kotlin's Regex: a compiled pattern; matches asks whether the whole input matches.
 */
public final class TextRegex {
    public final Pattern pattern;

    public TextRegex(String pattern) {
        this.pattern = Pattern.compile(pattern);
    }

    public final boolean matches(CharSequence input) {
        return this.pattern.matcher(input).matches();
    }
}
