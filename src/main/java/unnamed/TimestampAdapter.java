/*
 * Reads a Timestamp by reading a Date through the wrapped adapter and copying its milliseconds.
 * Writes by handing the value straight to that same adapter.
 */
package unnamed;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

/**
 * Reads and writes java.sql.Timestamp through the adapter for java.util.Date.
 */
public final class TimestampAdapter extends TypeAdapter {
    public final TypeAdapter dateAdapter;

    public TimestampAdapter(TypeAdapter dateAdapter) {
        this.dateAdapter = dateAdapter;
    }

    @Override
    public final Object read(JsonReaderWrapper reader) throws IOException {
        Date date = (Date) dateAdapter.read(reader);
        // A null from the date adapter is returned as null rather than wrapped.
        return date != null ? new Timestamp(date.getTime()) : null;
    }

    @Override
    public final void write(JsonWriterWrapper writer, Object value) throws IOException {
        dateAdapter.write(writer, value);
    }
}
