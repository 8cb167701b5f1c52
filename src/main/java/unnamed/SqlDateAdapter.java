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
 * Reads and writes java.sql.Date as text such as "Jan 2, 2024".
 */
public final class SqlDateAdapter extends TypeAdapter {
    public static final Factory FACTORY = new Factory();

    /** Makes the adapter for java.sql.Date only. */
    public static final class Factory implements TypeAdapterFactory {
        @Override
        public final TypeAdapter create(TypeRegistry gson, TypeWrapper type) {
            return type.rawType == java.sql.Date.class ? new SqlDateAdapter() : null;
        }
    }

    public final DateFormat format = new SimpleDateFormat("MMM d, yyyy");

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
                Date date = format.parse(text);
                return new java.sql.Date(date.getTime());
            } catch (ParseException e) {
                throw new JsonSyntaxException("Failed parsing '" + text + "' as SQL Date; at path " + reader.getPath(), e);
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
