package unnamed;

import com.google.gson.JsonParseException;

/**
 * A JSON value that does not parse as the type an adapter reads; a Gson parse exception, so Gson's
 * callers catch it as one.
 */
public final class JsonParseError extends JsonParseException {
    public JsonParseError(String message, Throwable cause) {
        super(message, cause);
    }
}
