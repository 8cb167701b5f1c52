/*
 * Converts between JSON and BigInteger values. On read, a JSON null gives null. Any other token is
 * read as a string, passed to NumberChecks.check and parsed. A NumberFormatException is rethrown
 * as JsonParseError with the text and the reader path. On write, the value is cast to BigInteger
 * and passed to the writer.
 */
package unnamed;

import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.math.BigInteger;

public class BigIntegerTypeAdapter
extends TypeAdapter {
    @Override
    public final Object read(JsonReaderWrapper reader) {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        String string = reader.nextString();
        try {
            NumberChecks.check(string);
            return new BigInteger(string);
        }
        catch (NumberFormatException e) {
            throw new JsonParseError(CommonUtils.buildThree("Failed parsing '", string, "' as BigInteger; at path ").append(reader.getPath()).toString(), e);
        }
    }

    @Override
    public final void write(JsonWriterWrapper writer, Object value) throws IOException {
        writer.value((BigInteger) value);
    }
}
