package unnamed;

/**
 * The id of the request whose result is awaited.
 */
public final class ExpectedResult {
    public final Object id;

    public ExpectedResult(Object id) {
        this.id = id;
    }
}
