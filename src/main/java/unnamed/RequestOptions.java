package unnamed;

/**
 * Options of a request built by a RequestFactory.
 */
public final class RequestOptions {
}
