/*
 * Converts Locale values to and from JSON strings in underscore-separated form, reading a JSON
 * null as null.
 */
package unnamed;

import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.util.Locale;
import java.util.StringTokenizer;

public class LocaleTypeAdapter extends TypeAdapter {

    public LocaleTypeAdapter() {
    }

    @Override
    public final Object read(JsonReaderWrapper reader) {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        } else {
            String localeStr = reader.nextString();
            // Splits on underscores into at most three parts used as language, country and
            // variant; for example, "en_US" gives language en and country US, and any fourth part
            // is ignored.
            StringTokenizer st = new StringTokenizer(localeStr, "_");
            String language = st.hasMoreElements() ? st.nextToken() : null;
            String country = st.hasMoreElements() ? st.nextToken() : null;
            String variant = st.hasMoreElements() ? st.nextToken() : null;
            // One part gives a language-only Locale, two parts add the country, and three parts
            // add the variant.
            return country == null && variant == null ? new Locale(language) : (variant == null ? new Locale(language, country) : new Locale(language, country, variant));
        }
    }

    @Override
    public final void write(JsonWriterWrapper writer, Object obj) throws IOException {
        Locale locale = (Locale) obj;
        // Writes Locale.toString() for a non-null locale and passes null to the writer otherwise.
        writer.value(locale == null ? null : locale.toString());
    }
}
