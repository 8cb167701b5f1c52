package unnamed;

/** OkHttp's RealResponseBody: a response body's content type, announced length and source. */
public final class StreamBody {
    public final String contentType;
    public final long contentLength;
    public final BufferedByteSource source;

    public StreamBody(String contentType, long contentLength, BufferedByteSource source) {
        this.contentType = contentType;
        this.contentLength = contentLength;
        this.source = source;
    }
}
