package unnamed;

/** OkHttp's Response.Builder as the codec returns it from the headers: tied to its exchange. */
public final class ResponseBuilder {
    public Editor exchange;
}
