package unnamed;

/**
 * What a RequestFactory makes for a request.
 */
public final class Response {
}
