package unnamed;

/**
 * The results were reset.
 */
public final class ResetEvent implements ResultEvent {
    public static final ResetEvent INSTANCE = new ResetEvent();

    private ResetEvent() {
    }
}
