/*
 * Forwards each read to a wrapped Gson JsonReader and turns its checked IOException into an
 * unchecked Gson exception, so adapter code can walk tokens with peek, begin, end and next calls
 * without declaring IOException. Exceptions the reader throws that are not IOExceptions, such as
 * IllegalStateException for a token of the wrong type, pass through unchanged.
 */
package unnamed;

import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;

/**
 * Gson's JsonReader behind calls that throw no checked exception: the adapters read without
 * declaring IOException, so a stream failure surfaces unchecked, as Gson.fromJson reports it.
 */
public final class JsonReaderWrapper {
    public final JsonReader reader;

    public JsonReaderWrapper(JsonReader reader) {
        this.reader = reader;
    }

    // Malformed input is a syntax error; any other IO failure stays an IO error.
    private static RuntimeException failure(IOException e) {
        // The exception is returned rather than thrown, so each caller writes throw failure(e) and
        // the compiler sees that branch end.
        return e instanceof MalformedJsonException ? new JsonSyntaxException(e) : new JsonIOException(e);
    }

    /**
     * Only looks at the next token without consuming it, so an adapter can branch on it before
     * calling the matching next or begin method.
     */
    public JsonToken peek() {
        try {
            return reader.peek();
        } catch (IOException e) {
            throw failure(e);
        }
    }

    public boolean hasNext() {
        try {
            return reader.hasNext();
        } catch (IOException e) {
            throw failure(e);
        }
    }

    public void beginArray() {
        try {
            reader.beginArray();
        } catch (IOException e) {
            throw failure(e);
        }
    }

    public void endArray() {
        try {
            reader.endArray();
        } catch (IOException e) {
            throw failure(e);
        }
    }

    public void beginObject() {
        try {
            reader.beginObject();
        } catch (IOException e) {
            throw failure(e);
        }
    }

    public void endObject() {
        try {
            reader.endObject();
        } catch (IOException e) {
            throw failure(e);
        }
    }

    public String nextName() {
        try {
            return reader.nextName();
        } catch (IOException e) {
            throw failure(e);
        }
    }

    public String nextString() {
        try {
            return reader.nextString();
        } catch (IOException e) {
            throw failure(e);
        }
    }

    /**
     * A string token that is not a number makes Gson throw NumberFormatException, which is
     * unchecked and so leaves this method unwrapped.
     */
    public double nextDouble() {
        try {
            return reader.nextDouble();
        } catch (IOException e) {
            throw failure(e);
        }
    }

    public boolean nextBoolean() {
        try {
            return reader.nextBoolean();
        } catch (IOException e) {
            throw failure(e);
        }
    }

    public void nextNull() {
        try {
            reader.nextNull();
        } catch (IOException e) {
            throw failure(e);
        }
    }

    /**
     * getPath declares no IOException, so it is forwarded without a try block; it reports where
     * the reader stands, useful for error messages.
     */
    public String getPath() {
        return reader.getPath();
    }
}
