package unnamed;

/**
 * An event about the result of a request: success, failure or reset.
 */
public interface ResultEvent {
}
