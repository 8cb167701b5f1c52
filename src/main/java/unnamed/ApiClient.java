package unnamed;

/** Play services' client of one API; refreshing it retries the calls it holds. */
public final class ApiClient {
    public final ApiKey key;
    public int refreshCount;

    public ApiClient(ApiKey key) {
        this.key = key;
    }
}
