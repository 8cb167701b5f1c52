/*
 * Reads a JSON null as null and any other token, through nextString, into a LazyNumber; writes the
 * value back as a LazyNumber.
 */
package unnamed;

import com.google.gson.stream.JsonToken;

import java.io.IOException;

public class StringWrapperAdapter extends TypeAdapter {
	@Override
	public final Object read(JsonReaderWrapper reader) {
		if (reader.peek() == JsonToken.NULL) {
			reader.nextNull();
			return null;
		}

		return new LazyNumber(reader.nextString());
	}

	@Override
	public final void write(JsonWriterWrapper writer, Object value) throws IOException {
		// A value that is not a LazyNumber throws ClassCastException here.
		writer.value((LazyNumber) value);
	}
}
