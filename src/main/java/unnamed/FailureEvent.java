package unnamed;

/**
 * The request with this id failed; the id may be null when the failure names no request.
 */
public final class FailureEvent implements ResultEvent {
    public final Object id;

    public FailureEvent(Object id) {
        this.id = id;
    }
}
