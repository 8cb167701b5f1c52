package unnamed;

import java.util.TreeMap;

/** OkHttp's Response as its exchange reads it: the headers, looked up without regard to case. */
public final class HttpResponse {
    public final TreeMap<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
}
