/*
 * Wraps another adapter so JSON null and Java null map to each other in both directions. Reads
 * consume a null token and return null without calling the delegate; writes emit a null value for
 * a null object. Only non-null data ever reaches the delegate, and toString embeds the delegate's
 * text.
 */
package unnamed;

import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

/**
 * JSON adapter that handles null values.
 */
public final class NullSafeAdapter extends TypeAdapter {
    public final TypeAdapter delegate;

    public NullSafeAdapter(TypeAdapter delegate) { this.delegate = delegate; }

    @Override public final Object read(JsonReaderWrapper reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) { reader.nextNull(); return null; }
        return delegate.read(reader);
    }

    @Override public final void write(JsonWriterWrapper writer, Object value) throws IOException {
        if (value == null) { writer.nullValue(); return; }
        delegate.write(writer, value);
    }

    @Override public final String toString() { return "NullSafeTypeAdapter[" + delegate + "]"; }
}
