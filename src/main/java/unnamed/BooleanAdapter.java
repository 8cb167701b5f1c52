/*
 * Gson type adapter for Boolean that also accepts JSON strings: a null token reads as null, a
 * string goes through Boolean.parseBoolean, and any other token is read with nextBoolean.
 */
package unnamed;

import com.google.gson.stream.JsonToken;

import java.io.IOException;

public class BooleanAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonReaderWrapper jsonReaderWrapper) {
        JsonToken jsonToken = jsonReaderWrapper.peek();
        if (jsonToken == JsonToken.NULL) {
            jsonReaderWrapper.nextNull();
            return null;
        } else if (jsonToken == JsonToken.STRING) {
            return Boolean.parseBoolean(jsonReaderWrapper.nextString());
        } else {
            return Boolean.valueOf(jsonReaderWrapper.nextBoolean());
        }
    }

    @Override
    public final void write(JsonWriterWrapper jsonWriterWrapper, Object obj) throws IOException {
        jsonWriterWrapper.writeBoolean((Boolean) obj);
    }
}
