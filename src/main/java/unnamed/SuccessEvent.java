package unnamed;

/**
 * The request with this id succeeded.
 */
public final class SuccessEvent implements ResultEvent {
    public final Object id;

    public SuccessEvent(Object id) {
        this.id = id;
    }
}
