package unnamed;

/** Gives a request the key its responses are delivered under: its URL. */
public final class ResponseMapper {
    public static String map(Request request) {
        return request.url;
    }
}
