package unnamed;

/** OkHttp's Response as the interceptors hand it back: the HTTP status code and message. */
public final class InterceptedResponse {
    public final int code;
    public final String message;

    public InterceptedResponse(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
