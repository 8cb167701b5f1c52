package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Reads and writes java.sql.Time as text such as "01:02:03 PM".
 */
public final class SqlTimeAdapter extends TypeAdapter {
    /** Makes the adapter for java.sql.Time only. */
    public static final TypeAdapterFactory FACTORY = (gson, type) -> type.rawType == Time.class ? new SqlTimeAdapter() : null;

    public final DateFormat format = new SimpleDateFormat("hh:mm:ss a");

    @Override
    public final Object read(JsonReaderWrapper reader) {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        String text = reader.nextString();
        synchronized (this) {
            TimeZone zone = format.getTimeZone();
            try {
                Date date = format.parse(text);
                return new Time(date.getTime());
            } catch (ParseException e) {
                throw new JsonSyntaxException("Failed parsing '" + text + "' as SQL Time; at path " + reader.getPath(), e);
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
