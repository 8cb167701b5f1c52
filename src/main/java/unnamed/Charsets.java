package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Kotlin's Charsets (TextCharsets and ProtoCharsets are synonyms). */
public abstract class Charsets {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;
}
