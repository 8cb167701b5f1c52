/*
 * Adapter that maps a JSON string to a StringBuilder and back. JSON null reads as null, and a null
 * builder writes a null value.
 */
package unnamed;

import com.google.gson.stream.JsonToken;

import java.io.IOException;

public class StringBuilderAdapter extends TypeAdapter {
    @Override // unnamed.TypeAdapter
    public final Object read(JsonReaderWrapper jsonReaderWrapper) {
        // The null token must be consumed; otherwise the reader stays positioned on it.
        if (jsonReaderWrapper.peek() == JsonToken.NULL) {
            jsonReaderWrapper.nextNull();
            return null;
        }
        return new StringBuilder(jsonReaderWrapper.nextString());
    }

    @Override // unnamed.TypeAdapter
    public final void write(JsonWriterWrapper jsonWriterWrapper, Object obj) throws IOException {
        StringBuilder sb = (StringBuilder) obj;
        jsonWriterWrapper.value(sb == null ? null : sb.toString());
    }
}
