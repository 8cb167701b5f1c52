package unnamed;

import java.nio.charset.Charset;

/** The charset of string fields in the wire format. */
public final class TextEncoding {
    public static final Charset DEFAULT = Charsets.UTF_8;
}
