package unnamed;

/** OkHttp's Response.Builder as the codec returns it from the headers: tied to its exchange (an Editor). */
public final class ResponseBuilder {
    public Object exchange;
}
