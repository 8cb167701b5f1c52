/*
 * Exposes the standard UTF-8 charset under Kotlin's Charsets name.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Kotlin's Charsets. */
public abstract class Charsets {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;
}
