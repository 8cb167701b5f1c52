package unnamed;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The adapters' view of Gson's JsonWriter.
 */
public final class JsonWriterWrapper {
    public final JsonWriter writer;

    public JsonWriterWrapper(JsonWriter writer) {
        this.writer = writer;
    }

    public void value(String value) throws IOException {
        writer.value(value);
    }

    // Covers BigInteger and LazyNumber; a null number is written as JSON null.
    public void value(Number value) throws IOException {
        writer.value(value);
    }

    public void writeBoolean(Boolean value) throws IOException {
        writer.value(value);
    }

    public void nullValue() throws IOException {
        writer.nullValue();
    }

    public void beginObject() throws IOException {
        writer.beginObject();
    }

    public void endObject() throws IOException {
        writer.endObject();
    }
}
