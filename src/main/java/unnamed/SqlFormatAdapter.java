package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Reads and writes a java.sql date type as text in one fixed pattern; the subclasses name the
 * pattern and make their type from the parsed time.
 */
public abstract class SqlFormatAdapter extends TypeAdapter {
    public final DateFormat format;
    private final String typeName;

    protected SqlFormatAdapter(String pattern, String typeName) {
        this.format = new SimpleDateFormat(pattern);
        this.typeName = typeName;
    }

    /** The SQL value for milliseconds since the epoch. */
    protected abstract Date wrap(long millis);

    @Override
    public final Object read(JsonReaderWrapper reader) {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        String text = reader.nextString();
        // The format is not thread-safe, and parsing changes its time zone; both are restored.
        synchronized (this) {
            TimeZone zone = format.getTimeZone();
            try {
                return wrap(format.parse(text).getTime());
            } catch (ParseException e) {
                throw new JsonSyntaxException("Failed parsing '" + text + "' as " + typeName + "; at path " + reader.getPath(), e);
            } finally {
                format.setTimeZone(zone);
            }
        }
    }

    @Override
    public final void write(JsonWriterWrapper writer, Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        String text;
        synchronized (this) {
            text = format.format((Date) value);
        }
        writer.value(text);
    }
}
