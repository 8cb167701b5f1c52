package unnamed;

/** CameraX's LiveDataObservable.Result: an observed value, or the error in its place. */
public final class LiveDataResult {
    public final Object value;
    public final Throwable error;

    public LiveDataResult(Object value, Throwable error) {
        this.value = value;
        this.error = error;
    }
}
