package unnamed;

/** OkHttp's Response as the interceptors hand it back: the HTTP status code and message. */
public final class rf2 {
    public final int code;
    public final String message;

    public rf2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
