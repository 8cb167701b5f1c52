package unnamed;

/** OkHttp's HttpUrl as a Request (CameraCaptureNode kind 11) holds it: the URL, printed as itself. */
public final class Request {
    public final String url;

    public Request(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return url;
    }
}
