package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Converts one Java type to and from JSON through the reader and writer wrappers. It is also a
 * Gson TypeAdapter, so a real Gson can register it and drive it with its own streams.
 */
public abstract class TypeAdapter extends com.google.gson.TypeAdapter<Object> {
    public abstract Object read(JsonReaderWrapper reader) throws IOException;

    public abstract void write(JsonWriterWrapper writer, Object value) throws IOException;

    @Override
    public final Object read(JsonReader in) throws IOException {
        return read(new JsonReaderWrapper(in));
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        write(new JsonWriterWrapper(out), value);
    }
}
