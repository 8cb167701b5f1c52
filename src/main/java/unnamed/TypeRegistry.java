package unnamed;

import com.google.gson.Gson;

import java.io.IOException;

/**
 * Looks adapters up in a Gson instance. Gson's own adapters come back wrapped as TypeAdapter, so
 * every caller reads and writes through the wrappers.
 */
public final class TypeRegistry {
    public final Gson gson;

    public TypeRegistry(Gson gson) {
        this.gson = gson;
    }

    public final TypeAdapter getAdapter(TypeWrapper type) {
        com.google.gson.TypeAdapter found = gson.getAdapter(type.rawType);
        if (found instanceof TypeAdapter) {
            return (TypeAdapter) found;
        }
        final com.google.gson.TypeAdapter<Object> delegate = found;
        return new TypeAdapter() {
            @Override
            public Object read(JsonReaderWrapper reader) throws IOException {
                return delegate.read(reader.reader);
            }

            @Override
            public void write(JsonWriterWrapper writer, Object value) throws IOException {
                delegate.write(writer.writer, value);
            }
        };
    }
}
