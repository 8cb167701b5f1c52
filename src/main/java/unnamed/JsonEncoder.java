package unnamed;

import com.google.gson.Gson;

/** Gson (a final class) under the name the MapLibre plugin gives it: values to JSON text. */
public final class JsonEncoder {
    private final Gson gson = new Gson();

    public String toJson(Object value) {
        return gson.toJson(value);
    }
}
